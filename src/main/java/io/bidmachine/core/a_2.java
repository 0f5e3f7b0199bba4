// Core log helpers: c writes a message under a tag, i an error.
package io.bidmachine.core;

import android.util.Log;

public final class a_2 {

    public static void c(String tag, String message) {
        Log.d("BidMachine", tag + ": " + message);
    }

    public static void i(Throwable t) {
        Logger.log(t);
    }
}
