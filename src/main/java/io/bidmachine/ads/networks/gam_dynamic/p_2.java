// A GAM-dynamic InternalAd: h its state, d loads it and reports to the callback.
package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Context;

public abstract class p_2 {

    public o_2 h;

    public abstract void d(Context context, d0_2 callback);
}
