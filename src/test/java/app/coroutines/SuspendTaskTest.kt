/*
 * Robolectric tests for SuspendTask, whose integer kind selects what invoke does with its value,
 * argument and receiver. The run helper builds a task and invokes it as the runtime would: with a
 * receiver (the scope by default) and a completion that ignores its result, returning whatever
 * invoke returns. The tests give each kind real Android objects or small recording callbacks and
 * collect what reaches them in got.
 */
package app.coroutines

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.provider.Settings
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import app.animation.AnimatorHolder
import app.data.CollectedData
import com.google.android.gms.internal.ads.l31
import com.google.android.gms.internal.ads.n31
import com.google.android.gms.internal.consent_sdk.b
import com.google.android.gms.internal.consent_sdk.n_2
import com.ironsource.th
import io.bidmachine.media3.extractor.i_2
import io.bidmachine.nativead.tasks.MediaTask
import io.bidmachine.nativead.tasks.MediaTaskListener
import io.bidmachine.rendering.ResultCallback
import io.bidmachine.rendering.internal.repository.MediaCache
import io.bidmachine.rendering.internal.repository.l_2
import io.bidmachine.rendering.model.LoadType
import io.bidmachine.rendering.model.MediaSource
import io.bidmachine.util.RenderingError
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import io.bidmachine.rendering.internal.meanbackground.BackgroundCallbacks
import io.bidmachine.CollectedDataHandler

@RunWith(RobolectricTestRunner::class)
class SuspendTaskTest {
    /**
     * Scope whose job kind 0 inspects; it is also the default receiver.
     */
    private val scope = ScopeBuilders.createScope(EmptyCoroutineContext)
    /**
     * Values handed back by callbacks, in call order.
     */
    private val got = ArrayList<Any?>()
    private val app = RuntimeEnvironment.getApplication()

    // As the runtime does: invoke with a receiver and a completion.
    private fun run(kind: Int, arg: Any?, value: Any? = null, receiver: Any? = scope): Any? =
        SuspendTask(value, arg, null, kind).invoke(receiver, Continuation<Any?>(EmptyCoroutineContext) {})

    @Test
    fun kind0RunsBlockWhileJobActiveAndKeepsHandle() {
        val job = CoroutineUtils.jobOf(scope.coroutineContext)
        var node: ThreadState? = null
        // Kind 0 runs the block and returns Unit. While it runs, the job's state is a ThreadState
        // whose cancelHandle is itself.
        assertSame(Unit, run(0, th { node = job.state as ThreadState; null }))
        assertSame(node, node!!.cancelHandle)
        // After the block finishes, the job state is back to EMPTY_ACTIVE.
        assertSame(CoroutineUtils.EMPTY_ACTIVE, job.state)
        // Cancelling the job from inside the block interrupts the thread running it.
        run(0, th { job.cancel(null); got.add(Thread.currentThread().isInterrupted) })
        assertEquals(listOf(true), got)
        // The interrupt flag must already be cleared once run returns; Thread.interrupted also
        // clears it here.
        assertFalse(Thread.interrupted())
    }

    @Test
    fun kinds1And2RemoveAndPutEntry() {
        val a = l31("a")
        val b = l31("b")
        val prefs = n31(mapOf("a" to a))
        // Kind 1 drops key "a" and kind 2 adds b under "b", each in a returned value. prefs still
        // holds only "a" afterwards.
        assertTrue((run(1, "a", receiver = prefs) as n31).A().isEmpty())
        assertEquals(mapOf("a" to a, "b" to b), (run(2, b, receiver = prefs) as n31).A())
        assertEquals(mapOf("a" to a), prefs.A())
    }

    @Test
    fun kind3HandsCollectedData() {
        val data = CollectedData()
        // Kind 3 hands the argument to the CollectedDataHandler given as the value.
        run(3, data, CollectedDataHandler { got.add(it) })
        assertEquals(listOf(data), got)
    }

    @Test
    fun kind4CopiesSettingIntoFile() {
        // The x/y parent directories don't exist yet.
        val out = File(app.cacheDir, "x/y/dfp")
        run(4, out, app)
        // With the bmsdk_dfp global setting unset, kind 4 writes nothing and the file is not
        // created.
        assertFalse(out.exists())
        Settings.Global.putString(app.contentResolver, "bmsdk_dfp", "cfg")
        run(4, out, app)
        // Once the setting is set, kind 4 writes its text to the file, creating the parent
        // directories on the way.
        assertEquals("cfg", out.readText())
    }

    @Test
    fun kinds5And6HandUriOnAndDropTask() {
        val uri = Uri.parse("file:///a")
        val owner = n_2()
        val t5 = MediaTask(i_2({ u: Any? -> got.add(u) }, owner))
        owner.h.add(t5)
        // Kind 5 passes the uri to t5's listener, and the test expects t5 to be gone from owner.h
        // afterwards.
        run(5, uri, t5)
        val t6 = MediaTask(MediaTaskListener { t, u -> got.add(t); got.add(u) })
        // Kind 6 passes both the task and the uri to its MediaTaskListener, in that order.
        run(6, uri, t6)
        assertEquals(listOf(uri, t6, uri), got)
        assertTrue(owner.h.isEmpty())
    }

    @Test
    fun kind7ReleasesPlayerWhenResetThrows() {
        // Kind 7 must still call release when reset throws, and must not let the exception out of
        // run.
        run(7, object : MediaPlayer() {
            override fun reset() = throw IllegalStateException()
            override fun release() { got.add("released"); super.release() }
        })
        assertEquals(listOf("released"), got)
    }

    /**
     * Animator whose cancel records its fail flag and throws when that flag is true.
     */
    class Anim(private val fail: Boolean, private val log: MutableList<Any?>) : ValueAnimator() {
        override fun cancel() { log.add(fail); if (fail) throw IllegalStateException() }
    }

    @Test
    fun kind8CancelsEveryAnimatorAndEmptiesMap() {
        val holder = AnimatorHolder()
        holder.animators[1] = Anim(true, got)
        holder.animators[2] = Anim(false, got)
        // Kind 8 cancels both animators even though the first one throws, then empties the map.
        run(8, holder)
        assertEquals(listOf(true, false), got)
        assertTrue(holder.animators.isEmpty())
    }

    @Test
    fun kind9PassesValueOrCallsEmpty() {
        val src = BackgroundCallbacks({ got.add(it) }, { got.add("empty") })
        // Kind 9 passes a non-null value to the first callback and calls the second callback when
        // the value is null.
        run(9, src, 5)
        run(9, src, null)
        assertEquals(listOf(5, "empty"), got)
    }

    @Test
    fun kind10ReachesCacheIfAny() {
        val dir = File(app.cacheDir, "m").apply { mkdirs() }
        val media = File.createTempFile("vid", ".mp4").apply { writeText("v") }
        // Kind 10 copies the media file into the cache directory when the lazy cache has one.
        run(10, l_2(scope, lazy { MediaCache(dir) }), MediaSource(listOf(media.toURI().toString()), LoadType.PRELOAD))
        // With lazyOf(null), nothing is cached and nothing throws, so the directory keeps only the
        // first copy.
        run(10, l_2(scope, lazyOf(null)), "w")
        assertEquals(listOf("v"), dir.listFiles()!!.map { it.readText() })
    }

    @Test
    fun kinds11To14DeliverThroughCallback() {
        val cb = object : ResultCallback {
            override fun onSuccess(value: Any?) { got.add(value) }
            override fun onError(error: RenderingError) { got.add(error) }
        }
        val err = RenderingError(RuntimeException())
        // Kinds 11 and 13 deliver the argument as an error, 11 with the callback inside b(cb).
        // Kinds 12 and 14 deliver the value as a success.
        run(11, err, b(cb))
        run(12, b(cb), "ok12")
        run(13, err, cb)
        run(14, cb, "ok14")
        assertEquals(listOf(err, "ok12", err, "ok14"), got)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun kind15DecodesBitmapFileOrNull() {
        val opts = BitmapFactory.Options()
        val png = File(app.cacheDir, "a.png")
        png.outputStream().use { Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Kind 15 decodes the file with the given options; a height of 3 shows the 2x3 bitmap came
        // back.
        assertEquals(3, (run(15, opts, png) as Bitmap).height)
        // A missing, empty or non-image file yields null rather than an exception.
        assertNull(run(15, opts, File(app.cacheDir, "missing")))
        assertNull(run(15, opts, File(app.cacheDir, "empty").apply { writeText("") }))
        assertNull(run(15, opts, File(app.cacheDir, "bad").apply { writeText("not an image") }))
    }

    @Test
    fun kind16RunsPreferencesBlock() {
        val key = stringPreferencesKey("k")
        val prefs = mutablePreferencesOf()
        // Kind 16 runs the given block on the MutablePreferences receiver.
        run(16, { p: Any? -> (p as MutablePreferences)[key] = "v" }, receiver = prefs)
        assertEquals("v", prefs[key])
    }
}
