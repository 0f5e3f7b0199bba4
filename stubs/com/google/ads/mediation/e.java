// Stand-in for a Google Mobile Ads load callback: b the ad it loads, c the listener it reports to.
// A failed load runs a_2 case 20 for a GMA v21_0_0 InternalAd and case 28 for a v22_0_0 one.
package com.google.ads.mediation;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mbridge.msdk.config.component.style.a_2;

public class e extends AdLoadCallback<InterstitialAd> {

    public final Object b;
    public final Object c;

    public e(Object b, Object c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        new a_2(b instanceof io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d ? 28 : 20, this, error).run();
    }
}
