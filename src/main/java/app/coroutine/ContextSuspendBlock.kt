/*
 * Same three-state resume logic as the plain suspend block, except that the continuation is bound
 * to an execution context given at construction. The first resume starts the block and the second
 * passes its value through.
 */
package app.coroutine

import app.continuation.ContextContinuation
import app.execution.ExecutionContext
import app.execution.SuspendContinuation
import app.lambdas.Function2Type
import io.bidmachine.media3.common.audio.d

/**
 * Continuation bound to [context] that invokes [block] with [receiver] once
 * and then returns the result it is resumed with.
 */
class ContextSuspendBlock(
    completion: SuspendContinuation?,
    context: ExecutionContext,
    private val block: Function2Type,
    private val receiver: SuspendContinuation
) : ContextContinuation(completion, context) {

    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                d.Q(result)
                // Passing this as the continuation lets the block resume this object later, which
                // then takes the label 1 branch.
                return block.invoke(receiver, this)
            }

            1 -> {
                label = 2
                d.Q(result)
                return result
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
