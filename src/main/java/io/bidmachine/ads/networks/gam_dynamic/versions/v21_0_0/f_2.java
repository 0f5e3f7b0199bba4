// Paid-event listener of a GAM-dynamic interstitial ad (GMA v21_0_0): a is the ad that gets the revenue (a_2 case 24).
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.mbridge.msdk.config.component.style.a_2;

import io.bidmachine.ads.networks.gam_dynamic.p_2;

public class f_2 implements OnPaidEventListener {

    public final p_2 a;

    public f_2(p_2 a) {
        this.a = a;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        new a_2(24, this, value).run();
    }
}
