// A native-ad media task; target is the one it reports to.
package io.bidmachine.nativead.tasks;

public class MediaTask {

    public final Object target;

    public MediaTask(Object target) {
        this.target = target;
    }
}
