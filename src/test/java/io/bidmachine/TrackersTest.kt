/*
 * Robolectric tests for tracker start-up. With crash tracking on, the default uncaught handler
 * saves a crash file and passes the throwable to the previous handler, and the next start turns
 * that file into a CrashReport event. The ANR tracker keeps a start time in SdkPreferences and
 * reports only ANR exits after it. Both trackers feed BidMachineTrackingObject.pending, which is
 * cleared before each test. waitFor polls because the trackers write results after their calls
 * return.
 */
package io.bidmachine

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import io.bidmachine.media3.common.audio.SdkPreferences
import io.bidmachine.protobuf.SdkCrashSignalConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder

@RunWith(RobolectricTestRunner::class)
class TrackersTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The same preferences the trackers use; the tests read and write the "anr_tracker_start_time"
     * key directly.
     */
    private val prefs = SdkPreferences.get(context)

    private fun config(crash: Boolean, anr: Boolean) =
        SdkCrashSignalConfig.newBuilder().setCrashTrackingEnabled(crash).setAnrTrackingEnabled(anr).build()

    /**
     * Polls every 20 ms and fails with "timed out" after 10 seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Runs the tracker's start-up and waits until its background task has stored the ANR start time. */
    private fun start(crash: Boolean, anr: Boolean) {
        // Sets a -1 marker so the wait ends once the tracker stores any other value.
        prefs.edit().putLong("anr_tracker_start_time", -1L).commit()
        CrashTracker.reportAndInit(context, config(crash, anr))
        waitFor { prefs.getLong("anr_tracker_start_time", -1L) != -1L }
    }

    @Before
    fun clear() = BidMachineTrackingObject.pending.clear()

    @Test
    fun crashTrackerSavesHandsOnAndReportsNextStart() {
        // Kept so the finally block can restore it and other tests keep the JVM's own handler.
        val original = Thread.getDefaultUncaughtExceptionHandler()
        val handedOn = mutableListOf<Throwable>()
        val previous = Thread.UncaughtExceptionHandler { _, e -> handedOn.add(e) }
        Thread.setDefaultUncaughtExceptionHandler(previous)
        try {
            // With crash tracking off, the earlier handler stays installed.
            start(crash = false, anr = false)
            assertSame(previous, Thread.getDefaultUncaughtExceptionHandler())

            // With crash tracking on, calling the new handler writes one crash file and passes the
            // same throwable to the earlier handler.
            start(crash = true, anr = false)
            val crash = RuntimeException("boom")
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
            assertEquals(listOf<Throwable>(crash), handedOn)
            assertEquals(1, context.crashFiles().size)

            // The next start turns the saved file into one CrashReport event and removes the file.
            start(crash = true, anr = false)
            val event = BidMachineTrackingObject.pending.single()
            assertEquals(TrackEventType.CrashReport, event.type)
            assertEquals("java.lang.RuntimeException: boom", event.error!!.message)
            assertTrue(context.crashFiles().isEmpty())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original)
        }
    }

    @Test
    fun anrTrackerReportsOnlyAnrsAfterTheStoredStart() {
        // The shadow lets the test add exit records under its own process name.
        val manager = shadowOf(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        fun exit(reason: Int, time: Long, text: String) = manager.addApplicationExitInfo(
            ApplicationExitInfoBuilder.newBuilder().setProcessName(context.packageName)
                .setReason(reason).setTimestamp(time).setDescription(text).build()
        )
        // ANR at 500, ANR at 1500 and a crash at 2000; only the ANR at 1500 falls after the start
        // of 1000 set later.
        exit(ApplicationExitInfo.REASON_ANR, 500, "old anr")
        exit(ApplicationExitInfo.REASON_ANR, 1500, "new anr")
        exit(ApplicationExitInfo.REASON_CRASH, 2000, "crash")

        prefs.edit().putLong("anr_tracker_start_time", 1000L).commit()
        // With ANR tracking off, the stored start becomes 0 and nothing is reported.
        AnrTracker.initAndReport(context, config(crash = false, anr = false))
        assertEquals(0L, prefs.getLong("anr_tracker_start_time", -1L))
        // Starting from 0, the tracker stores a new positive time and reports nothing.
        AnrTracker.initAndReport(context, config(crash = false, anr = true))
        assertTrue(prefs.getLong("anr_tracker_start_time", 0L) > 0)
        // A fixed pause gives any background report time to appear before the check that none did.
        Thread.sleep(200)
        assertTrue(BidMachineTrackingObject.pending.isEmpty())

        prefs.edit().putLong("anr_tracker_start_time", 1000L).commit()
        AnrTracker.initAndReport(context, config(crash = false, anr = true))
        waitFor { BidMachineTrackingObject.pending.isNotEmpty() }
        val event = BidMachineTrackingObject.pending.single()
        assertEquals(TrackEventType.AnrReport, event.type)
        assertEquals("new anr", event.error!!.message)
        // The event spans from the stored start of 1000 to the ANR time of 1500.
        assertEquals(1000L to 1500L, event.startMs to event.finishMs)
    }
}
