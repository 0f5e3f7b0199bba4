/*
 * Keeps the start time of the last session in preferences so the next start can report ANRs from
 * that time on. initAndReport reads the stored time before writing the new one, then passes the
 * old value to the report step. Reports are launched as background tasks in one scope built from a
 * new parent job and the background dispatcher.
 */
package io.bidmachine

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import androidx.annotation.VisibleForTesting
import app.coroutines.ScopeBuilders
import io.bidmachine.media3.common.audio.SdkPreferences
import io.bidmachine.protobuf.SdkCrashSignalConfig
import io.bidmachine.util.DispatcherProvider
import io.bidmachine.util.PreferenceUtils
import io.bidmachine.utils.ErrorReport

object AnrTracker {

    private val dispatchers = DispatcherProvider.instance
    /**
     * Single scope reused by every report launch.
     */
    private val scope = ScopeBuilders.createScope(
        ScopeBuilders.newParentJob() + dispatchers.background()
    )

    /**
     * Stores the current start time and, when ANR tracking is enabled, reports
     * historical ANRs against the previously stored start time.
     *
     * @param context          Any context; its application context is used.
     * @param crashSignalConfig Enable flags for crash and ANR tracking.
     */
    @JvmStatic
    fun initAndReport(context: Context, crashSignalConfig: SdkCrashSignalConfig) {
        val applicationContext = context.applicationContext
        if (crashSignalConfig.anrTrackingEnabled) {
            // Read before the overwrite below. On a first run the default 0 makes the report step
            // return early.
            val previousStartMs = PreferenceUtils
                .getLong(SdkPreferences.get(applicationContext), "anr_tracker_start_time", 0L)
            PreferenceUtils.putLong(SdkPreferences.get(applicationContext), "anr_tracker_start_time", System.currentTimeMillis())
            reportHistoricalAnrs(applicationContext, previousStartMs)
        } else {
            // Stores 0, so a later enabled start finds no previous time and skips the report.
            PreferenceUtils.putLong(SdkPreferences.get(applicationContext), "anr_tracker_start_time", 0L)
        }
    }

    internal fun trackAnr(message: String?, startMs: Long, finishMs: Long) {
        val trackObject = BidMachineTrackingObject()
        // Records the ANR with the given start and finish times. A null message becomes "ANR".
        trackObject.trackEvent(
            TrackEventType.AnrReport,
            startMs,
            finishMs,
            null,
            null,
            ErrorReport(104, message ?: "ANR", true, null)
        )
    }

    /**
     * Launches the historical ANR report on API 30 and above when a previous
     * start time is known.
     */
    @VisibleForTesting
    fun reportHistoricalAnrs(applicationContext: Context, lastSessionStart: Long) {
        // Skips devices below API 30 (R) and sessions with no stored start time, meaning 0 or
        // negative.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || lastSessionStart <= 0) {
            return
        }
        // A lookup that throws, or that returns something other than an ActivityManager, becomes
        // null and ends the call.
        val activityManager: ActivityManager? = try {
            applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        } catch (e: Throwable) {
            null
        }
        activityManager ?: return

        ScopeBuilders.launch(
            scope,
            null,
            null,
            ReportHistoricalAnrsTask(
                activityManager,
                applicationContext,
                lastSessionStart,
                null
            ),
            3
        )
    }
}
