// Stand-in for a rendering SDK's log helper; c turns on its verbose messages.
package p3;

import android.util.Log;

public final class a2_2 {

    public static boolean c;

    public static void b(String tag, String message, boolean force) {
        Log.d(tag, message);
    }

    public static void f(Throwable t) {
        Log.w("a2_2", t);
    }
}
