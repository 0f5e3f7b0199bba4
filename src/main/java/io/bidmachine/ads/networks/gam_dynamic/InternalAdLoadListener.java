// Load callback of a GAM-dynamic InternalAd in a waterfall pass: a reports a failed load, b a
// loaded ad with its estimate; both record the ad unit's outcome and move the pass on.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.SdkError;

public class InternalAdLoadListener {

    private final WaterfallPass loader;

    public InternalAdLoadListener(WaterfallPass loader) {
        this.loader = loader;
    }

    public void a(InternalAd ad, SdkError error) {
        loader.a(ad.d, Waterfall.Result.AdUnit.Status.STATUS_FAILED, ad, error);
        loader.c(null);
    }

    public void b(InternalAd ad, PriceEstimate estimate) {
        loader.a(ad.d, Waterfall.Result.AdUnit.Status.STATUS_LOADED, ad, null);
        loader.c(ad);
    }
}
