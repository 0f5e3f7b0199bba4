// An InternalGAM object that shows full screen: load loads the Ad Manager interstitial of its ad unit id
// and tells the listener of a failed load; show shows the loaded ad and reports to the listener.
package io.bidmachine.ads.networks.gam;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialInternalGam extends InternalGam {

    public final String adUnitId;
    public InterstitialAd ad;

    public InterstitialInternalGam(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void load(Context context, b4.c_2 listener) {
        AdManagerInterstitialAd.load(context, adUnitId, new AdLoadCallback<InterstitialAd>() {
            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                ad = loaded;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.G();
            }
        });
    }

    public void show(Activity activity, InternalGamShowListener listener) {
        ad.show(activity);
        listener.onShown();
    }
}
