// Stand-in for Google Mobile Ads' RewardedAd: loads as AdManagerInterstitialAd does, shows once and
// keeps its paid-event listener.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class RewardedAd {

    private final ResponseInfo responseInfo;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    private RewardedAd(String adUnitId) {
        responseInfo = new ResponseInfo("ad unit " + adUnitId);
    }

    /**
     * Takes no ad request and calls back at once, unlike the real load, which takes an AdRequest
     * and reports its result later.
     */
    public static void load(Context context, String adUnitId, AdLoadCallback<RewardedAd> callback) {
        if (adUnitId.isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: empty ad unit id"));
        } else {
            callback.onAdLoaded(new RewardedAd(adUnitId));
        }
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void show(Activity activity) {
        if (shown) {
            throw new IllegalStateException("The ad has already been shown");
        }
        shown = true;
    }
}
