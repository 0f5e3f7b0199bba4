/*
 * Runs event tasks as one coroutine, then calls callback. In Sequence mode each task starts when
 * the one before it resumes the coroutine; in Parallel mode all start at once and the last one to
 * finish resumes it. A task may resume it before execute returns.
 */
package io.bidmachine.rendering.internal.event

import app.continuation.ContextFunctionalContinuation
import app.coroutine.Continuation2
import app.coroutines.CancellableContinuationImpl
import app.lang.UnitValue
import app.reflect.SuspendFunction

import io.bidmachine.media3.common.audio.d
import io.bidmachine.rendering.model.ExecutionMode

import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DispatchCoroutine(
    private val tasks: List<EventTask>,
    private val mode: ExecutionMode,
    private val callback: () -> Any?,
    private val dispatcher: EventDispatcher,
    completion: Continuation2?
) : ContextFunctionalContinuation(2, completion), SuspendFunction {
    private var label = 0
    // Next task to start in Sequence mode; tasks still running (plus one while starting) in Parallel mode.
    private var next = 0
    private val pending = AtomicInteger()

    override fun create(value: Any?, completion: Continuation2?): Continuation2? =
        DispatchCoroutine(tasks, mode, callback, dispatcher, completion)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation2) as DispatchCoroutine).invokeSuspend(UnitValue.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        d.Q(result)
        if (label == 0) {
            label = 1
            if (mode == ExecutionMode.Parallel) {
                pending.set(tasks.size + 1)
                for (task in tasks) task.execute(ResumeListener(CancellableContinuationImpl(this, 1), 0))
            }
        }
        if (mode == ExecutionMode.Parallel) {
            if (pending.decrementAndGet() > 0) return COROUTINE_SUSPENDED
        } else if (next < tasks.size) {
            tasks[next++].execute(ResumeListener(CancellableContinuationImpl(this, 1), 0))
            return COROUTINE_SUSPENDED
        }
        callback()
        return UnitValue.INSTANCE
    }
}
