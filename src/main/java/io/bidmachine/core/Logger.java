// SDK log: errors, and messages built only when written.
package io.bidmachine.core;

import android.util.Log;

import io.bidmachine.utils.lazy.LazyValue;

public final class Logger {

    private static final String TAG = "BidMachine";

    public static void log(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void logDeferred(String tag, LazyValue message) {
        Log.d(tag, String.valueOf(message.get()));
    }
}
