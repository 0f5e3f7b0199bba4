// Stand-in for Unity's inline store activity: b hands the store's parameters to its listener.
package com.unity3d.ironsourceads.internal.services;

import com.ironsource.y5;

import java.util.Map;

public final class InlineStoreActivity {

    public static void b(Map params, y5 listener) {
        listener.a(params);
    }
}
