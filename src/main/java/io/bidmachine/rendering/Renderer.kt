// The caller's side of media rendering: loads bitmaps, prepares media and processes an ad's media.
package io.bidmachine.rendering

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import io.bidmachine.rendering.model.BitmapSource
import io.bidmachine.rendering.model.MediaSource

interface Renderer {
    suspend fun loadBitmap(source: BitmapSource, options: BitmapFactory.Options): Result<Bitmap>

    suspend fun prepareMedia(media: MediaSource): Result<Any>

    fun processAd(media: MediaSource, context: Any, callback: MediaCallback)
}
