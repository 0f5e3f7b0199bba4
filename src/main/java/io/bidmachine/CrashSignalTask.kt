/*
 * Background start-up block of the crash tracker: reports the crashes saved by the previous run,
 * then hands the config to the ANR tracker. invoke builds a fresh task through create and runs it
 * once with the unit value; the block never suspends.
 */
package io.bidmachine

import android.content.Context
import app.continuation.ContextFunctionalContinuation
import app.continuation.Results
import io.bidmachine.protobuf.SdkCrashSignalConfig
import kotlin.coroutines.Continuation

class CrashSignalTask(
    private val crashSignalConfig: SdkCrashSignalConfig,
    private val applicationContext: Context,
    completion: Continuation<Any?>?,
    /** State of the machine; 0 before the block has run. */
    private var label: Int
) : ContextFunctionalContinuation(2, completion), (Any?, Any?) -> Any? {

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? =
        CrashSignalTask(crashSignalConfig, applicationContext, completion, 0)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<Any?>) as CrashSignalTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        label = 1
        Results.throwOnFailure(result)
        CrashTracker.reportPendingCrashes(applicationContext)
        AnrTracker.initAndReport(applicationContext, crashSignalConfig)
        return Unit
    }
}
