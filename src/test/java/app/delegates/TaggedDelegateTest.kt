/*
 * Robolectric tests for TaggedDelegate, built here around many different delegates, each with an
 * int tag: consent state, a session handler, event loggers, a time source, a byte stream, file
 * descriptors, remote operations and task sources. Shared fixtures are a Clock whose wall time
 * tests can move, a MeasurementEventLogger that records every call as a short string in events,
 * and a FeatureFlags set that tests switch on. Each test checks what the delegate-specific method
 * does, through recorded events, logs, returned values or completed tasks.
 */
package app.delegates

import analytics.ConnectorEventLogger
import android.os.Bundle
import android.os.Parcel
import android.os.ParcelFileDescriptor
import appset.AppSetIdFetcher
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.util.Clock
import com.google.android.gms.internal.games_v2.zzy
import com.google.android.gms.tasks.*
import io.bidmachine.media3.exoplayer.drm.c_2
import java.io.File
import java.io.IOException
import jsonio.*
import measurement.*
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import remote.*
import services.*
import text.TextSplitter
import timing.TimeSource

@RunWith(RobolectricTestRunner::class)
class TaggedDelegateTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    /**
     * Tests set now to move wall time. elapsedRealtime is fixed at 5, so session-start events
     * logged from it carry 5.
     */
    private val clock = object : Clock {
        var now = 0L
        override fun currentTimeMillis() = now
        override fun elapsedRealtime() = 5L
    }
    /**
     * Records logEvent as origin/name, setUserProperty as name=value and logEventAt as name@e.
     */
    private val logger = object : MeasurementEventLogger {
        override fun logEvent(o: String, b: Bundle?, n: String) { events += "$o/$n" }
        override fun setUserProperty(t: Long, v: Any?, o: String, n: String) { events += "$n=$v" }
        override fun logEventAt(t: Long, e: Long, b: Bundle, o: String, n: String) { events += "$n@$e" }
    }
    private val flags = FeatureFlags()

    @Test
    fun consentEncodesAndDecodes() {
        val d = TaggedDelegate(20)
        d.setConsent(ConsentType.AD_STORAGE, ConsentSource.TCF)
        d.setConsentStatus(ConsentType.AD_USER_DATA, -10)
        // toString shows both changes in its encoded form.
        assertEquals("17-3", d.toString())
        // fromLabel turns "1" into GRANTED; "10" gives UNINITIALIZED.
        assertEquals(ConsentStatus.GRANTED, TaggedDelegate.fromLabel("1").delegate)
        assertEquals(ConsentStatus.UNINITIALIZED, TaggedDelegate.fromLabel("10").delegate)
    }

    @Test
    fun sessionsStartOnExpiryOrPending() {
        val rt = MeasurementRuntime(ctx, clock, logger, flags)
        rt.sessionHandler().initialize()
        val d = TaggedDelegate(rt.sessionHandler(), 0)
        d.updateSession(3_600_000L, 7L)
        d.updateSession(3_660_000L, 8L)
        // The first update starts a session, so _sid is the time in seconds (3,600,000 ms gives
        // 3600) and _s is logged at 7. The second update, 60,000 ms later, logs nothing but still
        // becomes the last active time.
        assertEquals(listOf("_sid=3600", "_s@7"), events)
        assertEquals(3_660_000L, rt.prefs.lastActiveTime.get())
        clock.now = 9_000_000L
        flags.enabled += FeatureFlags.SESSION_ELAPSED_TIME
        ctx.getSharedPreferences("measurement.prefs", 0).edit().putString("ffr", "r").commit()
        // With the elapsed-time flag on and a stored "ffr" value, a foreground start opens a new
        // session: _sid is 9000 from clock.now 9,000,000 ms, _s and _ssr are logged at elapsed 5,
        // and startNewSession is cleared.
        d.detectForegroundStart()
        assertEquals(listOf("_sid=3600", "_s@7", "_sid=9000", "_s@5", "_ssr@5"), events)
        assertEquals(9000L, rt.prefs.sessionId.get())
        assertFalse(rt.prefs.startNewSession.get())
    }

    @Test
    fun logEventAndClxEvent() {
        val d = TaggedDelegate(logger, 0)
        // An empty origin is logged as auto with the name _err, while origin "app" makes logEvent
        // throw.
        d.logEvent("", Bundle(), "x")
        assertEquals(listOf("auto/_err"), events)
        assertThrows(IllegalStateException::class.java) { d.logEvent("app", Bundle(), "x") }
        val sent = mutableListOf<String>()
        val c = TaggedDelegate(ConnectorEventLogger { o, n, p -> sent += "$o/$n/${p.getLong("_r")}" }, 0)
        // Only the bundle without _s reaches the connector, as clx/_ae with _r set to 1.
        c.i(Bundle())
        c.i(Bundle().apply { putString("_s", "x") })
        assertEquals(listOf("clx/_ae/1"), sent)
    }

    @Test
    fun parseSettingsByVersion() {
        // Time fixed at 1000 ms so that expiry values are exact.
        val d = TaggedDelegate(object : TimeSource(1) { override fun currentTimeMillis() = 1000L }, 0)
        val v3 = d.parseSettings(JSONObject("""{"settings_version":3,"cache_duration":60,"features":{"collect_anrs":true}}"""))
        // Version 3 uses cache_duration, 1000 + 60 × 1000 = 61,000 ms, and reads collect_anrs from
        // features.
        assertEquals(61_000L, v3.expiresAtMillis)
        assertTrue(v3.collectAnrs)
        val v2 = d.parseSettings(JSONObject("""{"settings_version":2,"cache_duration":60}"""))
        // Version 2 ignores the given 60 and uses 3600 s, 1000 + 3,600,000 = 3,601,000 ms.
        assertEquals(3_601_000L, v2.expiresAtMillis)
        // Exactly one log line is written under the FirebaseCrashlytics tag by these parses.
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseCrashlytics").size)
        // An empty object throws JSONException.
        assertThrows(JSONException::class.java) { d.parseSettings(JSONObject("{}")) }
    }

    @Test
    fun streamReaderRecyclesBufferWithinLimit() {
        val pool = BytePool.INSTANCE
        // Empties the shared pool so the size checks below start from zero.
        synchronized(pool) { pool.arrays.clear(); pool.size = 0 }
        val cs = java.nio.charset.Charset.defaultCharset()
        val a = TaggedDelegate("hé".byteInputStream(cs))
        val b = TaggedDelegate("".byteInputStream())
        // Text read back with the same default charset must match, including the multibyte
        // character.
        assertEquals(String("hé".toByteArray(cs), cs), (a.delegate as StreamReader).readText())
        a.recycleBuffer()
        // Recycling adds one array and raises pool.size by half of BUFFER_SIZE.
        assertEquals(listOf(PoolLimits.BUFFER_SIZE / 2, 1), listOf(pool.size, pool.arrays.size))
        pool.size = PoolLimits.MAX_SIZE - PoolLimits.BUFFER_SIZE
        // With pool.size raised to MAX_SIZE - BUFFER_SIZE, recycling b adds no array.
        b.recycleBuffer()
        assertEquals(1, pool.arrays.size)
    }

    @Test
    fun splitsTextAndOpensRegularFilesOnly() {
        // Consecutive separators produce an empty piece between them.
        assertEquals(listOf("a", "", "b"), TaggedDelegate(0).iterate(TextSplitter(','), "a,,b").asSequence().toList())
        val f = File.createTempFile("tdf", ".txt").apply { writeText("abc") }
        // A descriptor on a regular file yields a result whose size is the file's 3 bytes.
        assertEquals(3L, TaggedDelegate(ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY), 0).b().size())
        // Robolectric's pipes are files
        var closed = false
        val pipe = object : ParcelFileDescriptor(ParcelFileDescriptor.open(f, MODE_READ_ONLY)) {
            // A stat size of -1 makes the descriptor count as not a file, and close is recorded.
            override fun getStatSize() = -1L
            override fun close() { closed = true }
        }
        // The delegate must close the descriptor and throw an IOException whose message starts
        // with "Not a file: ".
        val e = assertThrows(IOException::class.java) { TaggedDelegate(pipe, 0).b() }
        assertTrue(closed && e.message!!.startsWith("Not a file: "))
    }

    @Test
    fun acceptRunsRemoteCalls() {
        val service = object : GamesApiService() {
            // Checks that the outgoing parcel holds a binder, then 1 and the request string,
            // before passing it on.
            override fun w1(code: Int, data: Parcel) {
                data.setDataPosition(0)
                assertNotNull(data.readStrongBinder())
                assertEquals(listOf(1, "req"), listOf(data.readInt(), data.readString()))
                super.w1(code, data)
            }
        }
        val games = TaskCompletionSource<Any>()
        // The games request completes its task source successfully.
        TaggedDelegate(GoogleApi(), zzy("req"), 8).accept(GamesApiClient(service), games)
        assertTrue(games.task.isSuccessful)
        val client = RemoteClient(null)
        val op = TaskCompletionSource<Any>()
        // An operation that completes with status 7 fails the task with an ApiException carrying
        // 7.
        TaggedDelegate(GoogleApi(), ClientOperation { _, cb -> cb.complete(7, null) }, 12).accept(client, op)
        assertEquals(7, (op.task.exception as ApiException).statusCode)
        val ran = mutableListOf<RemoteClient>()
        val act = TaskCompletionSource<Any>()
        // A ClientAction runs once with the client, and then the task succeeds.
        TaggedDelegate(GoogleApi(), ClientAction { ran += it }, 3).accept(client, act)
        assertEquals(listOf(client), ran)
        assertTrue(act.task.isSuccessful)
    }

    @Test
    fun appSetIdTaskRetriesOrRelays() {
        val fresh = TaskCompletionSource<Any>().apply { setResult("id") }.task
        val d = TaggedDelegate(AppSetIdFetcher { fresh }, 0)
        // Status codes 17 and 43002 make then return the fresh task from the fetcher.
        assertSame(fresh, d.then(Tasks.forException<Any>(ApiException(17))))
        assertSame(fresh, d.then(Tasks.forException<Any>(ApiException(43002))))
        // Code 15 gives a failed task whose message mentions a timeout.
        assertTrue((d.then(Tasks.forException<Any>(ApiException(15))) as Task<*>).exception!!.message!!.contains("timed out"))
        val other = Tasks.forException<Any>(ApiException(8))
        // Code 8 returns the input task itself.
        assertSame(other, d.then(other))
        val relay = TaskRelay(TaskCompletionSource<Any>())
        // onComplete copies the finished task's exception into the relay's source.
        TaggedDelegate(relay, 0).onComplete(other)
        assertSame(other.exception, relay.source.task.exception)
    }

    @Test
    fun logLevelMessageRoutesAndGetBuildsHolder() {
        val d = TaggedDelegate(LoggingComponent(MeasurementRuntime(ctx, clock, logger, flags)), 0)
        // The second flag routes to FA-SVC and the first to FA-MON; with neither, the tag is plain
        // FA. The logged priorities are 6, 5 and 4 for levels 2, 5 and 3.
        d.logLevelMessage(2, "boom", listOf(1), false, true)
        d.logLevelMessage(5, "careful", listOf(1, 2, 3), true, false)
        d.logLevelMessage(3, "note", listOf(1, 2, 3, 4), false, false)
        val logs = ShadowLog.getLogs().filter { it.tag.startsWith("FA") }.map { "${it.type} ${it.tag} ${it.msg}" }
        // One or three arguments follow the message after a colon, while the four-argument call
        // logs the message alone.
        assertEquals(listOf("6 FA-SVC boom: 1", "5 FA-MON careful: 1, 2, 3", "4 FA note"), logs)
        // get returns a TaggedHolder holding the application context that was passed in.
        assertSame(ctx, (TaggedDelegate(c_2(ctx), 0).get() as TaggedHolder).context)
    }
}
