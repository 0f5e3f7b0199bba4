// Ties an InternalAd created for a waterfall ad unit to the pass that created it.
package adloading;

import io.bidmachine.ads.networks.gam_dynamic.WaterfallPass;

public final class AdUnitLoadCallback {

    public final WaterfallPass loader;

    public AdUnitLoadCallback(WaterfallPass loader) {
        this.loader = loader;
    }
}
