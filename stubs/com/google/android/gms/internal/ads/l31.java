// Stand-in for a Play services preferences entry, known by its key.
package com.google.android.gms.internal.ads;

public final class l31 {

    private final String key;

    public l31(String key) {
        this.key = key;
    }

    public String C() {
        return key;
    }
}
