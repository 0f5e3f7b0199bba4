// The main thread's handler.
package io.bidmachine.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds no state beyond one shared handler; never instantiated here.
 */
public final class UiThread {

    /**
     * Built once at class load; anything posted to it runs on the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
