// Iterator driven by a restricted suspend block: emit hands out a value and suspends the block.
package app.sequences

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class YieldScope : Iterator<Any?>, Continuation<Any?> {
    @JvmField
    var nextStep: Continuation<Any?>? = null
    private var value: Any? = null
    private var ready = false

    /**
     * The value is stored and the block's continuation saved; returning COROUTINE_SUSPENDED stops
     * the block until hasNext resumes it.
     */
    fun emit(continuation: Continuation<Any?>, value: Any?): Any? {
        this.value = value
        ready = true
        nextStep = continuation
        return COROUTINE_SUSPENDED
    }

    override fun hasNext(): Boolean {
        // Steps are resumed until one emits. The step is cleared before resuming, so a block that
        // ends without emitting leaves nextStep null and hasNext returns false.
        while (!ready) {
            val step = nextStep ?: return false
            nextStep = null
            step.resumeWith(Result.success(Unit))
        }
        return true
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        // Clearing ready makes the next hasNext resume the block again.
        ready = false
        return value
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * As the block's completion, a failure is rethrown to whoever called hasNext; success is
     * ignored.
     */
    override fun resumeWith(result: Result<Any?>) {
        result.getOrThrow()
    }
}
