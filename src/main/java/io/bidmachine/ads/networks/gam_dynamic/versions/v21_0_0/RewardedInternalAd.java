// A GAM-dynamic rewarded InternalAd loaded through GMA v21_0_0: load loads the rewarded ad of its ad
// unit into ad, with its paid-event listener (the load callback ll0 runs a_2 case 26 or 25), show
// shows it and reports to the callback.
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.ll0;

import io.bidmachine.ads.networks.gam_dynamic.FullscreenInternalAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadListener;

public class RewardedInternalAd extends FullscreenInternalAd {

    public RewardedAd ad;

    @Override
    public void load(Context context, InternalAdLoadListener callback) {
        RewardedAd.load(context, adUnit.getAdUnitId(), new ll0(this, callback) {
            @Override
            public void onAdLoaded(RewardedAd loaded) {
                ad = loaded;
                loaded.setOnPaidEventListener(new RewardedPaidEventListener(RewardedInternalAd.this));
                super.onAdLoaded(loaded);
            }
        });
    }

    @Override
    public void show(Activity activity, io.bidmachine.ads.networks.gam_dynamic.InternalAdShowCallback callback) {
        ad.show(activity);
        callback.onShown();
    }
}
