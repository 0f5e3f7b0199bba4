/*
 * One PixelCopy completion listener that routes by type: 0 reports to a ScreenshotCallback, 1 goes
 * to Ih.a, and any other value goes to j_2.a.
 */
package io.bidmachine.rendering.internal.screenshot

import android.graphics.Bitmap
import android.view.PixelCopy

import com.inmobi.media.Ih
import com.vungle.ads.internal.util.j_2

import kotlin.jvm.internal.PropertyReference1

class PixelCopyListener(
    private val type: Int,
    private val target: Any,
    private val bitmap: Any?
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        when (type) {
            0 -> {
                // Nothing checks that target and bitmap match type, so a mismatch throws
                // ClassCastException here.
                val callback = target as ScreenshotCallback
                val screenshot = bitmap as Bitmap
                // Only SUCCESS delivers the bitmap; every other result code reports failure with
                // no detail.
                if (copyResult == PixelCopy.SUCCESS) {
                    callback.onScreenshotCaptured(screenshot)
                } else {
                    callback.onScreenshotFailed()
                }
            }
            1 -> Ih.a(target as PropertyReference1, bitmap as Ih, copyResult)
            else -> j_2.a(target as (Any?) -> Any?, bitmap as Bitmap, copyResult)
        }
    }
}
