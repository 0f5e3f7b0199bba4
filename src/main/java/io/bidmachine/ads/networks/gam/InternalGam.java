// An InternalGAM object: its state; load loads it and reports to the listener.
package io.bidmachine.ads.networks.gam;

import android.content.Context;

public abstract class InternalGam {

    public InternalGamState state;

    public abstract void load(Context context, b4.c_2 listener);
}
