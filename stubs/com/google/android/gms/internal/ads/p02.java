// Stand-in for media3's analytics Events (as shaded into gms): the flags and event times it was built with;
// r is the view-event callback a rendering ad hands its events to; it keeps them in c, d and e.
package com.google.android.gms.internal.ads;

import io.bidmachine.media3.common.n_2;

public class p02 {

    public final n_2 a;
    public final Object b;
    public Object c, d, e;

    public p02(n_2 flags, Object eventTimes) {
        this.a = flags;
        this.b = eventTimes;
    }

    public void r(Object ad, Object data, Object error) {
        c = ad;
        d = data;
        e = error;
    }
}
