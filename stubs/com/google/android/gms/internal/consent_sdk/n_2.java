// Stand-in for the component container: hands out the components put in it, by type; h lists
// its pending tasks and m() (no work here) re-checks them.
package com.google.android.gms.internal.consent_sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class n_2 {

    public final Map<Class<?>, Object> components = new HashMap<>();

    public Object a(Class<?> type) {
        return components.get(type);
    }

    public final CopyOnWriteArrayList<Object> h = new CopyOnWriteArrayList<>();

    public void m() {
    }
}
