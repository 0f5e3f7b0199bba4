// Show callback of a GAM-dynamic InternalAd: told once the ad is shown.
package io.bidmachine.ads.networks.gam_dynamic;

public interface InternalAdShowCallback {
    void onShown();
}
