// Stand-in for an InMobi helper that hands a map of values to a callback.
package com.inmobi.media;

import java.util.Map;

public class Pm {

    public static void a(Pm source, Oj callback, Map<String, Object> values) {
        callback.a(source, values);
    }
}
