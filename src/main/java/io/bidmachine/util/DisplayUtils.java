// Screen measures.
package io.bidmachine.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Size;

public final class DisplayUtils {

    // The screen size in dips.
    public static Size getScreenSize(Context context) {
        // screenWidthDp and screenHeightDp are already in dips, so no pixel conversion is needed,
        // and they follow the current orientation.
        Configuration configuration = context.getResources().getConfiguration();
        return new Size(configuration.screenWidthDp, configuration.screenHeightDp);
    }
}
