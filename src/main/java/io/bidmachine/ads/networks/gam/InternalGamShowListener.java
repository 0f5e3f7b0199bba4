// Listener of an InternalGAM object's show: told once the ad is shown.
package io.bidmachine.ads.networks.gam;

public interface InternalGamShowListener {
    void onShown();
}
