// Stand-in for Google Mobile Ads' AdManagerInterstitialAd: load hands the callback an ad for a
// non-empty ad unit id, or an invalid-request LoadAdError (code 1) for an empty one.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManagerInterstitialAd extends InterstitialAd {

    private AdManagerInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdLoadCallback<? super AdManagerInterstitialAd> callback) {
        if (adUnitId.isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: empty ad unit id"));
        } else {
            callback.onAdLoaded(new AdManagerInterstitialAd(adUnitId));
        }
    }
}
