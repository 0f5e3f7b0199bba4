// Stand-in for OMID's AdSession: keeps the ad view registered for measurement.
package com.iab.omid.library.appodeal.adsession;

import android.view.View;

public abstract class AdSession {

    public View adView;

    public abstract void error(ErrorType errorType, String message);

    public abstract void finish();

    public void registerAdView(View adView) {
        this.adView = adView;
    }
}
