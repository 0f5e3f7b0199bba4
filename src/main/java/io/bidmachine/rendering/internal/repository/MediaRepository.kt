/*
 * Wraps a lazily created MediaCache in suspend functions that switch to a dispatcher from
 * sourceHolder and return a Result instead of throwing. Bitmap decoding runs on the computation
 * dispatcher, and preparing, loading, preloading and file work run on the IO dispatcher. processAd
 * is the callback entry point: it launches in the dispatcher scope, calls prepareMedia, and
 * reports the outcome on the main dispatcher. resolveStreamUrl picks between preloading every url
 * and parsing only the first url as a stream, based on loadType.
 */
package io.bidmachine.rendering.internal.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import io.bidmachine.rendering.MediaCallback
import io.bidmachine.rendering.Renderer
import io.bidmachine.rendering.internal.DispatcherProvider
import io.bidmachine.rendering.model.BitmapSource
import io.bidmachine.rendering.model.LoadType
import io.bidmachine.rendering.model.MediaSource
import io.bidmachine.util.LoadError
import io.bidmachine.util.toHttpsUrl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import media.MediaFile

class MediaRepository(
    private val scope: () -> MediaCache,
    private val dispatcher: CoroutineScope,
    private val sourceHolder: DispatcherProvider
) : Renderer {

    // Created on first use from the supplied provider.
    private val loader by lazy { scope() }

    // Callbacks are always delivered on the callback dispatcher.
    private suspend fun emitStatus(callback: MediaCallback, error: LoadError) {
        withContext(sourceHolder.mainDispatcher) {
            callback.onError(error)
        }
    }

    private suspend fun emitValue(callback: MediaCallback, value: Any?) {
        withContext(sourceHolder.mainDispatcher) {
            callback.onLoaded(value)
        }
    }

    override suspend fun loadBitmap(
        source: BitmapSource,
        options: BitmapFactory.Options
    ): Result<Bitmap> {
        return withContext(sourceHolder.computationDispatcher()) {
            // runCatching sits inside withContext, so a decode exception reaches the caller as a
            // failed Result on the caller's context.
            runCatching { loader.decodeBitmap(source, options) }
        }
    }

    override suspend fun prepareMedia(media: MediaSource): Result<Any> {
        return withContext(sourceHolder.ioDispatcher()) {
            runCatching { loader.prepare(media) }
        }
    }

    suspend fun loadMediaBitmap(
        media: MediaSource,
        context: Any,
        options: BitmapFactory.Options
    ): Result<Bitmap> {
        return withContext(sourceHolder.ioDispatcher()) {
            runCatching { loader.loadFrame(media, context, options) }
        }
    }

    suspend fun resolveStreamUrl(
        media: MediaSource,
        context: Any
    ): Result<Any> {
        val urls = media.urls
        // PRELOAD hands the whole url list to preloadMedia, which does its own IO switch; STREAM
        // looks only at the first url and does no IO.
        return when (media.loadType) {
            LoadType.PRELOAD -> {
                preloadMedia(urls, context)
            }
            LoadType.STREAM -> {
                // first() is outside any runCatching, so an empty url list throws
                // NoSuchElementException to the caller instead of returning a failed Result.
                val streamUrl = urls.first()
                // Any exception from toHttpsUrl or Uri.parse becomes null, which sends the call to
                // the failure branch below.
                val uri = try {
                    Uri.parse(streamUrl.toHttpsUrl())
                } catch (e: Throwable) {
                    null
                }
                if (uri != null) {
                    Result.success(uri)
                } else {
                    // runCatching around a throw builds a failed Result whose message carries the
                    // raw url.
                    runCatching { throw Exception("Can't parse video stream url - $streamUrl") }
                }
            }
        }
    }

    suspend fun preloadMedia(urls: List<String>, context: Any): Result<Any> {
        return withContext(sourceHolder.ioDispatcher()) {
            runCatching { loader.preload(urls, context) }
        }
    }

    suspend fun downloadFile(file: MediaFile, context: Any): Result<Any> {
        return withContext(sourceHolder.ioDispatcher()) {
            // this@MediaRepository is needed because plain this inside withContext is the
            // CoroutineScope; the file gets the repository itself.
            runCatching { file.download(this@MediaRepository, context) }
        }
    }

    suspend fun loadMedia(media: MediaSource, context: Any): Result<Any> {
        return withContext(sourceHolder.ioDispatcher()) {
            runCatching { loader.load(media, context) }
        }
    }

    override fun processAd(
        media: MediaSource,
        context: Any,
        callback: MediaCallback
    ) {
        // Returns right away; the work lives in the injected scope, so cancelling that scope also
        // drops the callback.
        dispatcher.launch {
            prepareMedia(media)
                .onSuccess { emitValue(callback, it) }
                .onFailure { emitStatus(callback, LoadError(it)) }
        }
    }

    suspend fun openFile(file: MediaFile, context: Any): Result<Any> {
        return withContext(sourceHolder.ioDispatcher()) {
            runCatching { file.open(this@MediaRepository, context) }
        }
    }
}
