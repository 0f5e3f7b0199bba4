// Stand-in for a Play services consent callback holder; b_3 is the callback.
package com.google.android.gms.internal.consent_sdk;

public class b {

    public final Object b_3;

    public b(Object b_3) {
        this.b_3 = b_3;
    }
}
