// Stand-in for Google Mobile Ads' InterstitialAd: shows once and keeps its paid-event listener.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd {

    private final ResponseInfo responseInfo;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected InterstitialAd(String adUnitId) {
        responseInfo = new ResponseInfo("ad unit " + adUnitId);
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

    /**
     * A second show throws here; the real SDK instead reports the reuse through its full-screen
     * content callback.
     */
    public void show(Activity activity) {
        if (shown) {
            throw new IllegalStateException("The ad has already been shown");
        }
        shown = true;
    }
}
