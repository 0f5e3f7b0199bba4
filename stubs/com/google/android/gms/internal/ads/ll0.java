// Stand-in for a Google Mobile Ads rewarded load callback: b the ad it loads, c the listener it
// reports to; a loaded ad runs a_2 case 26, a failed load case 25.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.mbridge.msdk.config.component.style.a_2;

public class ll0 extends AdLoadCallback<RewardedAd> {

    public final Object b;
    public final Object c;

    public ll0(Object b, Object c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        new a_2(26, this, ad).run();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        new a_2(25, this, error).run();
    }
}
