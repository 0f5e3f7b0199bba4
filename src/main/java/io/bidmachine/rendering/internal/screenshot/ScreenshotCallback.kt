// Told the outcome of a screenshot: the captured bitmap, or that it failed.
package io.bidmachine.rendering.internal.screenshot

import android.graphics.Bitmap

interface ScreenshotCallback {
    fun onScreenshotCaptured(bitmap: Bitmap)

    fun onScreenshotFailed()
}
