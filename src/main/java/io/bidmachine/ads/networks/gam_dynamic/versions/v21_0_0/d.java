// A GAM-dynamic InternalAd loaded through GMA v21_0_0: load loads the Ad Manager interstitial of its ad unit
// into ad, with its paid-event listener, and tells the callback; a failed load goes through e.
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import android.content.Context;

import com.google.ads.mediation.e;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadListener;

public class d extends InternalAd {

    public InterstitialAd ad;

    @Override
    public void load(Context context, InternalAdLoadListener callback) {
        AdManagerInterstitialAd.load(context, adUnit.getAdUnitId(), new e(this, callback) {
            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                ad = loaded;
                loaded.setOnPaidEventListener(new InternalAdPaidEventListener(d.this));
                callback.onLoaded(d.this, null);
            }
        });
    }
}
