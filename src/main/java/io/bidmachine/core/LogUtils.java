// Core log helpers: c writes a message under a tag, b a message built only when written, i an error.
package io.bidmachine.core;

import android.util.Log;

import io.bidmachine.utils.LogSource;
import io.bidmachine.utils.lazy.LazyValue;

public final class LogUtils {

    public static void b(LogSource source, LazyValue message) {
        Logger.logDeferred(source.a, message);
    }

    public static void c(String tag, String message) {
        Log.d("BidMachine", tag + ": " + message);
    }

    public static void i(Throwable t) {
        Logger.log(t);
    }
}
