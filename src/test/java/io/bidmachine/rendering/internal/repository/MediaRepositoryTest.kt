/*
 * Runs MediaRepository against local files in a temporary folder and a local HTTP server that
 * serves one generated PNG at /a.png and has no handler for missing.png. The repository caches
 * into a new temporary folder and is given a Dispatchers.Default scope. Its suspend calls run
 * under runBlocking, while the callback test drains the main looper itself. The tests read file
 * lengths, list sizes, decoded height and LoadError failures back from the returned Results.
 */
package io.bidmachine.rendering.internal.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import io.bidmachine.rendering.MediaCallback
import io.bidmachine.rendering.internal.DispatcherProvider
import io.bidmachine.rendering.model.BitmapSource
import io.bidmachine.rendering.model.LoadType
import io.bidmachine.rendering.model.MediaSource
import io.bidmachine.util.LoadError
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaRepositoryTest {
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * A 2x3 PNG; native graphics mode makes Robolectric really encode and decode it, and the
     * height check of 3 depends on that.
     */
    private val png = ByteArrayOutputStream().also {
        Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()
    /**
     * Port 0 lets the system pick a free port, which is read back into url; the server stops after
     * each test.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/a.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { o -> o.write(png) } }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/a.png"
    private val missing = url.replace("a.png", "missing.png")
    private val repo = MediaRepository({ MediaCache(tmp.newFolder()) }, CoroutineScope(Dispatchers.Default), DispatcherProvider())

    @After
    fun stop() = server.stop(0)

    private fun media(vararg urls: String, type: LoadType = LoadType.PRELOAD) = MediaSource(urls.toList(), type)

    @Test
    fun loadsReachableFilesAndFailsMissingOnes() = runBlocking {
        // A one-byte local file given as a file URI, so its expected length is 1.
        val local = tmp.newFile().apply { writeText("v") }.toURI().toString()
        // Files come back in URL order: the PNG's length first, then 1.
        assertEquals(listOf(png.size.toLong(), 1L), (repo.prepareMedia(media(url, local)).getOrThrow() as List<*>).map { (it as File).length() })
        assertEquals(png.size.toLong(), (repo.loadMedia(media(url), Unit).getOrThrow() as File).length())
        assertEquals(2, (repo.preloadMedia(listOf(url, local), Unit).getOrThrow() as List<*>).size)
        assertTrue(repo.prepareMedia(media(missing)).exceptionOrNull() is LoadError)
        assertTrue(repo.loadMedia(media("$local.gone"), Unit).exceptionOrNull() is LoadError)
        // One missing URL fails the whole preload with LoadError, even though the other URL loads.
        assertTrue(repo.preloadMedia(listOf(url, missing), Unit).exceptionOrNull() is LoadError)
    }

    @Test
    fun decodesBitmap() = runBlocking {
        assertEquals(3, repo.loadBitmap(BitmapSource(url), BitmapFactory.Options()).getOrThrow().height)
    }

    @Test
    fun processAdReportsOnMainDispatcher() {
        val seen = mutableListOf<Any>()
        val callback = object : MediaCallback {
            override fun onLoaded(value: Any?) { seen.add(listOf("loaded", Looper.myLooper() == Looper.getMainLooper())) }
            override fun onError(error: LoadError) { seen.add(listOf("error", Looper.myLooper() == Looper.getMainLooper())) }
        }
        for ((source, count) in listOf(media(url) to 1, media(missing) to 2)) {
            repo.processAd(source, Unit, callback)
            val end = System.currentTimeMillis() + 10_000
            // The callbacks are expected on the main looper, which Robolectric runs only when
            // idled. The loop idles it until the expected count arrives or ten seconds pass,
            // sleeping 5 ms between tries while background work runs.
            while (seen.size < count && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }
        assertEquals(listOf(listOf("loaded", true), listOf("error", true)), seen)
    }

    @Test
    fun resolveStreamUrlPreloadsOrParsesFirstUrl() = runBlocking {
        assertEquals(2, (repo.resolveStreamUrl(media(url, url), Unit).getOrThrow() as List<*>).size)
        val stream = repo.resolveStreamUrl(media("http://ads.test/v.mp4", "bad", type = LoadType.STREAM), Unit)
        // STREAM parses the first URL and turns http into https; the bad second URL causes no
        // failure.
        assertEquals(Uri.parse("https://ads.test/v.mp4"), stream.getOrThrow())
        val bad = repo.resolveStreamUrl(media("bad", url, type = LoadType.STREAM), Unit)
        // When the first URL is bad, the failure message names it.
        assertEquals("Can't parse video stream url - bad", bad.exceptionOrNull()!!.message)
    }
}
