// An InternalGAM object: f its state, d loads it and reports to the listener.
package io.bidmachine.ads.networks.gam;

import android.content.Context;

public abstract class InternalGam {

    public InternalGamState f;

    public abstract void d(Context context, b4.c_2 listener);
}
