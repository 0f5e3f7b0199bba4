// Stand-in for a Play services preferences message: entries by key, changed through a builder.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class n31 {

    private final Map<String, l31> entries;

    public n31(Map<String, l31> entries) {
        this.entries = new LinkedHashMap<>(entries);
    }

    public m31 q() {
        return new m31(this);
    }

    public Map<String, l31> A() {
        return Collections.unmodifiableMap(entries);
    }

    public Map<String, l31> D() {
        return entries;
    }
}
