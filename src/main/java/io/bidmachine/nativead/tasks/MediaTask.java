// A native-ad media task; g is the one it reports to.
package io.bidmachine.nativead.tasks;

public class MediaTask {

    public final Object g;

    public MediaTask(Object g) {
        this.g = g;
    }
}
