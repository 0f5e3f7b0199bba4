// A native-ad media task; g is the one it reports to.
package io.bidmachine.nativead.tasks;

public class e {

    public final Object g;

    public e(Object g) {
        this.g = g;
    }
}
