// Load callback of a GAM-dynamic interstitial (GMA v21_0_0): b the listener, c the ad it loads. A
// loaded ad goes into c, with its paid-event listener, then runs a_2 case 22; a failed load case 23.
package io.bidmachine.ads.networks.gam.versions.v21_0_0;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.mbridge.msdk.config.component.style.a_2;

import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadListener;
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.InterstitialInternalAd;

public class InterstitialLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {

    public final InternalAdLoadListener b;
    public final InterstitialInternalAd c;

    public InterstitialLoadCallback(InternalAdLoadListener b, InterstitialInternalAd c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        c.ad = ad;
        ad.setOnPaidEventListener(new io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.InterstitialPaidEventListener(c));
        new a_2(22, this, ad).run();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        new a_2(23, this, error).run();
    }
}
