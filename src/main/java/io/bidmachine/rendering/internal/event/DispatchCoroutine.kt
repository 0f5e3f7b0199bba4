/*
 * Runs event tasks as one coroutine, then calls callback. In Sequence mode each task starts when
 * the one before it resumes the coroutine; in Parallel mode all start at once and the last one to
 * finish resumes it. A task may resume it before execute returns.
 */
package io.bidmachine.rendering.internal.event

import app.continuation.ContextFunctionalContinuation
import app.coroutines.CancellableContinuationImpl
import kotlin.coroutines.Continuation

import app.continuation.Results
import io.bidmachine.rendering.model.ExecutionMode

import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DispatchCoroutine(
    private val tasks: List<EventTask>,
    private val mode: ExecutionMode,
    private val callback: () -> Any?,
    private val dispatcher: EventDispatcher,
    completion: Continuation<Any?>?
) : ContextFunctionalContinuation(2, completion), (Any?, Any?) -> Any? {
    private var label = 0
    // Next task to start in Sequence mode; tasks still running (plus one while starting) in Parallel mode.
    private var next = 0
    private val pending = AtomicInteger()

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? =
        DispatchCoroutine(tasks, mode, callback, dispatcher, completion)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<Any?>) as DispatchCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        Results.throwOnFailure(result)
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
        return Unit
    }
}
