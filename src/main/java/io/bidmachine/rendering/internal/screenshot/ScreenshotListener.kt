// Told when a screenshot step is done, or handed the bitmap it produced.
package io.bidmachine.rendering.internal.screenshot

import android.graphics.Bitmap

interface ScreenshotListener {
    fun complete()

    fun onBitmap(bitmap: Bitmap?)
}
