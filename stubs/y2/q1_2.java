// Stand-in for a shaded Guava list of the player's media periods.
package y2;

import java.util.ArrayList;

public class q1_2 extends ArrayList<Object> {
}
