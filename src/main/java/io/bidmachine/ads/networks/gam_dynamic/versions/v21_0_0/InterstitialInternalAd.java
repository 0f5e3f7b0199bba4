// A GAM-dynamic interstitial InternalAd loaded through GMA v21_0_0: load loads the Ad Manager
// interstitial of its ad unit into ad (the load callback runs a_2 case 22 or 23), show shows it and
// reports to the callback.
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadListener;
import io.bidmachine.ads.networks.gam_dynamic.FullscreenInternalAd;

public class InterstitialInternalAd extends FullscreenInternalAd {

    public AdManagerInterstitialAd ad;

    @Override
    public void load(Context context, InternalAdLoadListener callback) {
        AdManagerInterstitialAd.load(context, adUnit.getAdUnitId(), new io.bidmachine.ads.networks.gam.versions.v21_0_0.InterstitialLoadCallback(callback, this));
    }

    @Override
    public void show(Activity activity, io.bidmachine.ads.networks.gam_dynamic.InternalAdShowCallback callback) {
        ad.show(activity);
        callback.onShown();
    }
}
