// Paid-event listener of a GAM-dynamic ad (GMA v21_0_0): a is the ad that gets the revenue.
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import io.bidmachine.ads.networks.gam_dynamic.p_2;

public class c_2 {

    public final p_2 a;

    public c_2(p_2 a) {
        this.a = a;
    }
}
