/*
 * Handles crash reporting in two halves. At start-up it launches a background signal task and
 * installs a handler that writes each uncaught throwable to a file. reportPendingCrashes later
 * turns those files into crash events and deletes them. A shared flag limits handler installation
 * to once per process, and the key=value file format is defined alongside.
 */
package io.bidmachine

import android.content.Context
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import app.coroutines.ScopeBuilders
import io.bidmachine.protobuf.SdkCrashSignalConfig
import io.bidmachine.util.DispatcherProvider
import io.bidmachine.utils.ErrorReport
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

object CrashTracker {

    private val dispatchers = DispatcherProvider.instance
    private val scope = ScopeBuilders.createScope(
        ScopeBuilders.newParentJob() + dispatchers.background()
    )
    /**
     * Flipped by compareAndSet, so repeated or concurrent calls install the handler only once.
     */
    private val crashTrackerStarted = AtomicBoolean(false)

    /**
     * Launches the crash signal task and, when crash tracking is enabled,
     * installs [BidMachineExceptionHandler] once.
     *
     * @param context          Any context; its application context is used.
     * @param crashSignalConfig Enable flags for crash and ANR tracking.
     */
    @JvmStatic
    fun reportAndInit(context: Context, crashSignalConfig: SdkCrashSignalConfig) {
        val applicationContext = context.applicationContext
        ScopeBuilders.launch(scope, null, null, CrashSignalTask(crashSignalConfig, applicationContext, null, 0), 3)

        if (crashSignalConfig.crashTrackingEnabled && crashTrackerStarted.compareAndSet(false, true)) {
            try {
                // The current default handler is captured and wrapped, so earlier handlers keep
                // receiving exceptions.
                Thread.setDefaultUncaughtExceptionHandler(
                    BidMachineExceptionHandler(
                        applicationContext,
                        Thread.getDefaultUncaughtExceptionHandler()
                    )
                )
            } catch (e: Throwable) {
            }
        }
    }

    private fun trackCrash(parameters: Map<String, String>) {
        val trackObject = BidMachineTrackingObject()
        // Missing or non-numeric times fall back to 0; for example, "startMs=abc" gives 0.
        val startTime = parameters[CRASH_FILE_KEY_START_MS]?.toLongOrNull() ?: 0L
        val finishTime = parameters[CRASH_FILE_KEY_FINISH_MS]?.toLongOrNull() ?: 0L
        // A missing message key gives the default text; a message with a newline keeps its first
        // line.
        val message = parameters[CRASH_FILE_KEY_MESSAGE] ?: CRASH_DEFAULT_MESSAGE
        val extendedMessage = parameters[CRASH_FILE_KEY_EXTENDED_MESSAGE] ?: CRASH_DEFAULT_EXTENDED_MESSAGE
        // A non-empty extended message is attached as a nested error.
        trackObject.trackEvent(
            TrackEventType.CrashReport,
            startTime,
            finishTime,
            null,
            null,
            ErrorReport(
                104,
                message,
                true,
                if (!TextUtils.isEmpty(extendedMessage)) ErrorReport(-1, extendedMessage) else null
            )
        )
    }

    @VisibleForTesting
    fun reportPendingCrashes(applicationContext: Context) {
        // Non-file entries are skipped. A file is deleted once it has been read, even if no key
        // parsed. Unreadable files stay for a later run.
        applicationContext.crashFiles()
            .filter(File::isFile)
            .forEach { file ->
                val content = try {
                    file.readText()
                } catch (e: Throwable) {
                    null
                }
                val crashMap = content?.parseCrash()
                if (crashMap != null) {
                    trackCrash(crashMap)
                    file.delete()
                }
            }
    }
}
