// A GAM-dynamic rewarded InternalAd loaded through GMA v21_0_0.
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import io.bidmachine.ads.networks.gam_dynamic.p_2;

public abstract class i_2 extends p_2 {
}
