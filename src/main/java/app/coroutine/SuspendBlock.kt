/*
 * Runs a suspend block as a small state machine kept in label: the first resume starts the block
 * with this object as its continuation, a second resume returns the value it brings, and any later
 * resume throws.
 */
package app.coroutine

import app.continuation.BaseContinuation
import app.continuation.Results
import kotlin.coroutines.Continuation

/**
 * Continuation that invokes [block] with [receiver] once and then returns
 * the result it is resumed with.
 */
class SuspendBlock(
    completion: Continuation<Any?>?,
    private val receiver: Continuation<Any?>,
    private val block: (Any?, Any?) -> Any?
) : BaseContinuation(completion) {

    /**
     * 0 before the block starts, 1 after it was started, 2 once finished.
     */
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                Results.throwOnFailure(result)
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
