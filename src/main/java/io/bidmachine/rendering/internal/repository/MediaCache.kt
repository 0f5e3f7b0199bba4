/*
 * Files of an ad's media, fetched once from their urls (http or file) into dir and kept there.
 * A url that can't be fetched throws LoadError.
 */
package io.bidmachine.rendering.internal.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever

import io.bidmachine.rendering.model.BitmapSource
import io.bidmachine.rendering.model.MediaSource
import io.bidmachine.util.LoadError
import io.bidmachine.util.cache.Cache

import java.io.File
import java.io.IOException
import java.net.URL

class MediaCache(private val dir: File) : Cache {

    // Takes in the media it is given.
    override fun store(value: Any?) {
        prepare(value as MediaSource)
    }

    fun decodeBitmap(source: BitmapSource, options: BitmapFactory.Options): Bitmap =
        BitmapFactory.decodeFile(file(source.url).path, options)
            ?: throw LoadError(IOException("Can't decode ${source.url}"))

    // Fetches every url of the media.
    fun prepare(media: MediaSource): Any = media.urls.map { file(it) }

    fun load(media: MediaSource, context: Any): Any = file(media.urls.first())

    fun preload(urls: List<String>, context: Any): Any = urls.map { file(it) }

    // First frame of the media's first url.
    fun loadFrame(media: MediaSource, context: Any, options: BitmapFactory.Options): Bitmap {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(file(media.urls.first()).path)
            return retriever.frameAtTime ?: throw LoadError(IOException("No frame in ${media.urls.first()}"))
        } finally {
            retriever.release()
        }
    }

    private fun file(url: String): File {
        val file = File(dir, Integer.toHexString(url.hashCode()))
        if (!file.exists()) {
            try {
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            } catch (e: IOException) {
                file.delete()
                throw LoadError(e)
            }
        }
        return file
    }
}
