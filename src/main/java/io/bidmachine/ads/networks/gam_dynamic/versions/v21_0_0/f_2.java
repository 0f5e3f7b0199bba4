// Paid-event listener of a GAM-dynamic interstitial ad (GMA v21_0_0): a is the ad that gets the revenue.
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import io.bidmachine.ads.networks.gam_dynamic.p_2;

public class f_2 {

    public final p_2 a;

    public f_2(p_2 a) {
        this.a = a;
    }
}
