// Stand-in for a Google Mobile Ads load callback: b the ad it loads, c the listener it reports to.
package com.google.ads.mediation;

public class e {

    public final Object b;
    public final Object c;

    public e(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
