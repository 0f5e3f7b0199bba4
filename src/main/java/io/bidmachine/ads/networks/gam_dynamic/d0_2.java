// Load callback of a GAM-dynamic InternalAd in a waterfall pass: a reports a failed load, b a
// loaded ad with its estimate; both record the ad unit's outcome and move the pass on.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.a_2;

public class d0_2 {

    private final e0 loader;

    public d0_2(e0 loader) {
        this.loader = loader;
    }

    public void a(p_2 ad, a_2 error) {
        loader.a(ad.d, Waterfall.Result.AdUnit.Status.STATUS_FAILED, ad, error);
        loader.c(null);
    }

    public void b(p_2 ad, q_2 estimate) {
        loader.a(ad.d, Waterfall.Result.AdUnit.Status.STATUS_LOADED, ad, null);
        loader.c(ad);
    }
}
