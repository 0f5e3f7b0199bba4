// Stand-in for an InMobi callback that receives a map of values.
package com.inmobi.media;

import java.util.Map;

public interface Oj {
    void a(Pm source, Map<String, Object> values);
}
