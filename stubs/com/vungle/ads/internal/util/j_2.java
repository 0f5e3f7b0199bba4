// Stand-in for Vungle's screenshot helper: a hands the copied bitmap, or null when the copy failed, to the callback.
package com.vungle.ads.internal.util;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import kotlin.jvm.functions.Function1;

public final class j_2 {
    public static void a(Function1 callback, Bitmap bitmap, int copyResult) {
        callback.invoke(copyResult == PixelCopy.SUCCESS ? bitmap : null);
    }
}
