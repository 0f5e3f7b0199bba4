// Log message of an InternalAd; kind 1, the only one, is its load start.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.lazy.LazyValue;

public final class InternalAdLoadLogMessage implements LazyValue {

    private final InternalAd ad;

    public InternalAdLoadLogMessage(InternalAd ad, int kind) {
        this.ad = ad;
    }

    @Override
    public Object get() {
        return "loading ad unit " + ad.adUnit.getAdUnitId();
    }
}
