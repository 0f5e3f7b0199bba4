// Stand-in for shaded Guava's ImmutableList: C copies a list.
package y2;

import java.util.ArrayList;
import java.util.Collection;

public class n0 extends ArrayList<Object> {

    private n0(Collection<?> items) {
        super(items);
    }

    public static n0 C(Collection<?> items) {
        return new n0(items);
    }
}
