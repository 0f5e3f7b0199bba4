// Stand-in for the mbridge SDK's config manager: h hands a loaded config to its callback.
package com.mbridge.msdk.config.manager;

import java.util.HashMap;

public final class a_2 {

    public static void h(com.mbridge.msdk.config.manager.callback.a_2 callback, HashMap config) {
        callback.a(config);
    }
}
