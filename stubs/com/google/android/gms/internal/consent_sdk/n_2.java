// Stand-in for the component container: hands out the components put in it, by type.
package com.google.android.gms.internal.consent_sdk;

import java.util.HashMap;
import java.util.Map;

public class n_2 {

    public final Map<Class<?>, Object> components = new HashMap<>();

    public Object a(Class<?> type) {
        return components.get(type);
    }
}
