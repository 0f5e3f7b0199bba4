// Task on a stored InternalGAM object; c holds its key once run.
package io.bidmachine.ads.networks.gam;

public final class i_2 implements Runnable {

    private final String key;
    private final n_2 ad;
    public Object c;

    public i_2(String key, n_2 ad) {
        this.key = key;
        this.ad = ad;
    }

    @Override
    public void run() {
        c = key;
    }
}
