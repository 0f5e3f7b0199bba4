// Stand-in for a Google Mobile Ads rewarded load callback: b the ad it loads, c the listener it reports to.
package com.google.android.gms.internal.ads;

public class ll0 {

    public final Object b;
    public final Object c;

    public ll0(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
