// Creates the GMA v21_0_0 InternalAd of a waterfall ad unit's format, logging under its pass's
// source: an interstitial or a rewarded ad, and null for a format it has none for.
package io.bidmachine.ads.networks.gam_dynamic;

import adloading.AdUnitLoadCallback;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.InterstitialInternalAd;
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.RewardedInternalAd;
import io.bidmachine.protobuf.Waterfall;

public final class FormatAdFactory implements InternalAdFactory {

    @Override
    public InternalAd createAd(Object networkParams, Object requestParams, AdsFormat format, Waterfall.Configuration.AdUnit adUnit, AdUnitLoadCallback callback) {
        InternalAd ad = format == AdsFormat.Interstitial ? new InterstitialInternalAd() : format == AdsFormat.Rewarded ? new RewardedInternalAd() : null;
        if (ad != null) {
            ad.logSource = callback.loader.logSource;
            ad.adUnit = adUnit;
        }
        return ad;
    }
}
