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
import app.continuation.Results
import kotlin.coroutines.Continuation

@RequiresApi(30)
class ReportHistoricalAnrsTask(
    private val activityManager: ActivityManager,
    private val applicationContext: Context,
    private val lastSessionStart: Long,
    completion: Continuation<Any?>?
) : ContextFunctionalContinuation(2, completion), (Any?, Any?) -> Any? {

    private var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? =
        ReportHistoricalAnrsTask(activityManager, applicationContext, lastSessionStart, completion)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<Any?>) as ReportHistoricalAnrsTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        label = 1
        Results.throwOnFailure(result)
        // pid 0 and maxNum 0: every kept record of this package.
        for (info in activityManager.getHistoricalProcessExitReasons(applicationContext.packageName, 0, 0)) {
            if (info.reason == ApplicationExitInfo.REASON_ANR && info.timestamp > lastSessionStart) {
                AnrTracker.trackAnr(info.description, lastSessionStart, info.timestamp)
            }
        }
        return Unit
    }
}
