// The SDK's shared preferences.
package io.bidmachine.media3.common.audio;

import android.content.Context;
import android.content.SharedPreferences;

public final class SdkPreferences {
    public static SharedPreferences get(Context context) {
        // The same name and private mode on every call, so all callers share one preferences file.
        return context.getSharedPreferences("io.bidmachine", Context.MODE_PRIVATE);
    }
}
