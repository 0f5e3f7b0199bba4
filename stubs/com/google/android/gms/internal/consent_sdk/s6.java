// Stand-in for the version extractor: a holds which value it reads.
package com.google.android.gms.internal.consent_sdk;

public final class s6 {

    public final int a;

    public s6(int a) {
        this.a = a;
    }
}
