/*
 * Background start-up block of the crash tracker: reports the crashes saved by the previous run,
 * then hands the config to the ANR tracker. invoke builds a fresh task through create and runs it
 * once with the unit value; the block never suspends.
 */
package io.bidmachine

import android.content.Context
import app.continuation.ContextFunctionalContinuation
import app.coroutine.Continuation2
import app.lang.UnitValue
import app.reflect.SuspendFunction
import io.bidmachine.media3.common.audio.d
import io.bidmachine.protobuf.SdkCrashSignalConfig

class CrashSignalTask(
    private val crashSignalConfig: SdkCrashSignalConfig,
    private val applicationContext: Context,
    completion: Continuation2?,
    /** State of the machine; 0 before the block has run. */
    private var label: Int
) : ContextFunctionalContinuation(2, completion), SuspendFunction {

    override fun create(value: Any?, completion: Continuation2?): Continuation2? =
        CrashSignalTask(crashSignalConfig, applicationContext, completion, 0)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation2) as CrashSignalTask).invokeSuspend(UnitValue.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        label = 1
        d.Q(result)
        CrashTracker.reportPendingCrashes(applicationContext)
        AnrTracker.initAndReport(applicationContext, crashSignalConfig)
        return UnitValue.INSTANCE
    }
}
