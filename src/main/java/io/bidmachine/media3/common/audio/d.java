// Outlined helpers: the SDK's shared preferences, a file existence check, throwOnFailure.
package io.bidmachine.media3.common.audio;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public final class d {
    public static SharedPreferences a(Context context) {
        return context.getSharedPreferences("io.bidmachine", Context.MODE_PRIVATE);
    }

    public static boolean y(File file) {
        return file.exists();
    }

    public static void Q(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
