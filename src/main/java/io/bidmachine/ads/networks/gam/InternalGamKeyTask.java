// Task on a stored InternalGAM object; c holds its key once run.
package io.bidmachine.ads.networks.gam;

public final class InternalGamKeyTask implements Runnable {

    private final String key;
    public Object c;

    public InternalGamKeyTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        c = key;
    }
}
