// Log message of an InternalAd; kind 1, the only one, is its load start.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.lazy.LazyValue;

public final class c_2 implements LazyValue {

    private final p_2 ad;

    public c_2(p_2 ad, int kind) {
        this.ad = ad;
    }

    @Override
    public Object get() {
        return "loading ad unit " + ad.d.getAdUnitId();
    }
}
