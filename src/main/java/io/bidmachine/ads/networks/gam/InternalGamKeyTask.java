// Task on a stored InternalGAM object; resolvedKey holds its key once run.
package io.bidmachine.ads.networks.gam;

public final class InternalGamKeyTask implements Runnable {

    private final String key;
    public Object resolvedKey;

    public InternalGamKeyTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        resolvedKey = key;
    }
}
