/*
 * Background block of the ANR tracker: reads the process exit reasons the system kept for this
 * package and reports each ANR that ended after the previous session's start, so ANRs reported
 * by an earlier run are skipped. invoke builds a fresh task through create and runs it once.
 */
package io.bidmachine

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import androidx.annotation.RequiresApi
import app.continuation.ContextFunctionalContinuation
import app.coroutine.Continuation2
import app.lang.UnitValue
import app.reflect.SuspendFunction
import io.bidmachine.media3.common.audio.d

@RequiresApi(30)
class ReportHistoricalAnrsTask(
    private val activityManager: ActivityManager,
    private val applicationContext: Context,
    private val lastSessionStart: Long,
    completion: Continuation2?
) : ContextFunctionalContinuation(2, completion), SuspendFunction {

    private var label = 0

    override fun create(value: Any?, completion: Continuation2?): Continuation2? =
        ReportHistoricalAnrsTask(activityManager, applicationContext, lastSessionStart, completion)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation2) as ReportHistoricalAnrsTask).invokeSuspend(UnitValue.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        label = 1
        d.Q(result)
        // pid 0 and maxNum 0: every kept record of this package.
        for (info in activityManager.getHistoricalProcessExitReasons(applicationContext.packageName, 0, 0)) {
            if (info.reason == ApplicationExitInfo.REASON_ANR && info.timestamp > lastSessionStart) {
                AnrTracker.trackAnr(info.description, lastSessionStart, info.timestamp)
            }
        }
        return UnitValue.INSTANCE
    }
}
