// A GAM-dynamic InternalAd loaded through GMA v22_0_0.
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import io.bidmachine.ads.networks.gam_dynamic.p_2;

public abstract class d extends p_2 {
}
