// Screen measures.
package io.bidmachine.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Size;

public final class DisplayUtils {

    // The screen size in dips.
    public static Size getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Size(Math.round(metrics.widthPixels / metrics.density),
                        Math.round(metrics.heightPixels / metrics.density));
    }
}
