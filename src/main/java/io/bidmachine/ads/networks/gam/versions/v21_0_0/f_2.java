// Load callback of a GAM-dynamic interstitial (GMA v21_0_0): b the listener, c the ad it loads.
package io.bidmachine.ads.networks.gam.versions.v21_0_0;

import io.bidmachine.ads.networks.gam_dynamic.d0_2;
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.g_2;

public class f_2 {

    public final d0_2 b;
    public final g_2 c;

    public f_2(d0_2 b, g_2 c) {
        this.b = b;
        this.c = c;
    }
}
