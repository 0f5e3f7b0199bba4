// An InternalGAM object that shows full screen: g shows it and reports to the listener.
package io.bidmachine.ads.networks.gam;

import android.app.Activity;

public abstract class p_2 extends n_2 {

    public abstract void g(Activity activity, d listener);
}
