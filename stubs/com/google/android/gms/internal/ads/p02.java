// Stand-in for media3's analytics Events (as shaded into gms): the flags and event times it was built with.
package com.google.android.gms.internal.ads;

import io.bidmachine.media3.common.n_2;

public final class p02 {

    public final n_2 a;
    public final Object b;

    public p02(n_2 flags, Object eventTimes) {
        this.a = flags;
        this.b = eventTimes;
    }
}
