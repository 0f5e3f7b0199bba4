// Core log helpers: logDebug writes a message under a tag, logDeferred a message built only when
// written, logError an error.
package io.bidmachine.core;

import android.util.Log;

import io.bidmachine.utils.LogSource;
import io.bidmachine.utils.lazy.LazyValue;

public final class LogUtils {

    public static void logDeferred(LogSource source, LazyValue message) {
        Logger.logDeferred(source.tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d("BidMachine", tag + ": " + message);
    }

    public static void logError(Throwable t) {
        Logger.log(t);
    }
}
