// Stand-in for the mbridge SDK's config callback.
package com.mbridge.msdk.config.manager.callback;

import java.util.HashMap;

public interface a_2 {
    void a(HashMap config);
}
