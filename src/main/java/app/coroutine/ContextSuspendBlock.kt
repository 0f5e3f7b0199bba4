/*
 * Same three-state resume logic as the plain suspend block, except that the continuation is bound
 * to an execution context given at construction. The first resume starts the block and the second
 * passes its value through.
 */
package app.coroutine

import app.continuation.ContextContinuation
import app.continuation.Results
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Continuation bound to [context] that invokes [block] with [receiver] once
 * and then returns the result it is resumed with.
 */
class ContextSuspendBlock(
    completion: Continuation<Any?>?,
    context: CoroutineContext,
    private val block: (Any?, Any?) -> Any?,
    private val receiver: Continuation<Any?>
) : ContextContinuation(completion, context) {

    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                Results.throwOnFailure(result)
                // Passing this as the continuation lets the block resume this object later, which
                // then takes the label 1 branch.
                return block.invoke(receiver, this)
            }

            1 -> {
                label = 2
                Results.throwOnFailure(result)
                return result
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
