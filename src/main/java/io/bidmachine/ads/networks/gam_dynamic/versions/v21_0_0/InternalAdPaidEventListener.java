// Paid-event listener of a GAM-dynamic ad (GMA v21_0_0): ad gets the revenue (a_2 case 21).
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.mbridge.msdk.config.component.style.a_2;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;

public class InternalAdPaidEventListener implements OnPaidEventListener {

    public final InternalAd ad;

    public InternalAdPaidEventListener(InternalAd ad) {
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        new a_2(21, this, value).run();
    }
}
