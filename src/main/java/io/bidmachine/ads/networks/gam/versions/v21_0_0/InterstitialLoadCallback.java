// Load callback of a GAM-dynamic interstitial (GMA v21_0_0): the listener, and the ad it loads. A
// loaded ad goes into internalAd, with its paid-event listener, then runs a_2 case 22; a failed load case 23.
package io.bidmachine.ads.networks.gam.versions.v21_0_0;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.mbridge.msdk.config.component.style.a_2;

import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadListener;
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.InterstitialInternalAd;

public class InterstitialLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {

    public final InternalAdLoadListener listener;
    public final InterstitialInternalAd internalAd;

    public InterstitialLoadCallback(InternalAdLoadListener listener, InterstitialInternalAd internalAd) {
        this.listener = listener;
        this.internalAd = internalAd;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        internalAd.ad = ad;
        ad.setOnPaidEventListener(new io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.InterstitialPaidEventListener(internalAd));
        new a_2(22, this, ad).run();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        new a_2(23, this, error).run();
    }
}
