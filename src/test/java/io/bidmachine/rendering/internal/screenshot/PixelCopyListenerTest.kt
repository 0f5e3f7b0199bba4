/*
 * Checks that PixelCopyListener passes its own bitmap to onScreenshotCaptured for
 * PixelCopy.SUCCESS and calls onScreenshotFailed for another result, ERROR_SOURCE_NO_DATA,
 * recording both in order.
 */
package io.bidmachine.rendering.internal.screenshot

import android.graphics.Bitmap
import android.view.PixelCopy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PixelCopyListenerTest {
    @Test
    fun routesCopyResultToCallback() {
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val seen = mutableListOf<Any>()
        val callback = object : ScreenshotCallback {
            override fun onScreenshotCaptured(bitmap: Bitmap) { seen += bitmap }
            override fun onScreenshotFailed() { seen += "failed" }
        }
        PixelCopyListener(0, callback, bitmap).onPixelCopyFinished(PixelCopy.SUCCESS)
        PixelCopyListener(0, callback, bitmap).onPixelCopyFinished(PixelCopy.ERROR_SOURCE_NO_DATA)
        assertEquals(listOf(bitmap, "failed"), seen)
    }
}
