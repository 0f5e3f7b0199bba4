// Load callback of a GAM-dynamic InternalAd in a waterfall pass: a failed load or a loaded ad with its
// estimate; both record the ad unit's outcome and move the pass on.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.SdkError;

public class InternalAdLoadListener {

    private final WaterfallPass loader;

    public InternalAdLoadListener(WaterfallPass loader) {
        this.loader = loader;
    }

    public void onLoadFailed(InternalAd ad, SdkError error) {
        loader.recordAdUnitStatus(ad.adUnit, Waterfall.Result.AdUnit.Status.STATUS_FAILED, ad, error);
        loader.cacheAndLoadNext(null);
    }

    public void onLoaded(InternalAd ad, PriceEstimate estimate) {
        loader.recordAdUnitStatus(ad.adUnit, Waterfall.Result.AdUnit.Status.STATUS_LOADED, ad, null);
        loader.cacheAndLoadNext(ad);
    }
}
