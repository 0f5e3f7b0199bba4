// Base of the runtime's state-machine continuations: resumes invokeSuspend and hands each raw
// result up the completion chain without growing the stack, as Kotlin's own continuations do.
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * completion is the frame resumed once this one finishes; context and resumeWith both dereference
 * it with !!.
 */
abstract class BaseContinuation(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override val context: CoroutineContext
        get() = completion!!.context

    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        // A failure is turned into the raw failure form, so values and failures travel the same
        // way through the loop.
        var raw: Any? = if (result.isSuccess) result.getOrNull() else Results.failure(result.exceptionOrNull()!!)
        // Each finished frame feeds its raw result to the next BaseContinuation in the same loop
        // instead of recursing, so long chains don't deepen the stack.
        while (true) {
            val next = current.completion!!
            raw = try {
                // COROUTINE_SUSPENDED stops the whole unwinding; the frame is resumed again later.
                current.invokeSuspend(raw).also { if (it === COROUTINE_SUSPENDED) return }
            } catch (e: Throwable) {
                Results.failure(e)
            }
            if (next is BaseContinuation) {
                current = next
            } else {
                // The first completion that is not a BaseContinuation receives the raw result in
                // the form it has, value or failure.
                next.resumeWith(Result.success(raw))
                return
            }
        }
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}
