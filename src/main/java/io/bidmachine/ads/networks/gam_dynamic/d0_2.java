// Load callback of a GAM-dynamic InternalAd: a reports a failed load.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.a_2;

public interface d0_2 {
    void a(p_2 ad, a_2 error);
}
