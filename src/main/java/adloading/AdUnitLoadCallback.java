// Ties an InternalAd created for a waterfall ad unit to the pass that created it.
package adloading;

import io.bidmachine.ads.networks.gam_dynamic.e0;

public final class AdUnitLoadCallback {

    public final e0 loader;

    public AdUnitLoadCallback(e0 loader) {
        this.loader = loader;
    }
}
