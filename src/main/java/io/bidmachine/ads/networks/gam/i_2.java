// Task on a stored InternalGAM object; c holds its key once run.
package io.bidmachine.ads.networks.gam;

public final class i_2 implements Runnable {

    private final String key;
    public Object c;

    public i_2(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        c = key;
    }
}
