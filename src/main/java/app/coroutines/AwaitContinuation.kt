/*
 * Saves the state of a suspended runWithTimeout call. On resume it stores the result, sets the top
 * bit of label, and calls runWithTimeout(0L, null, this) again with itself as the continuation.
 */
package app.coroutines

import app.continuation.ContextContinuation
import kotlin.coroutines.Continuation

class AwaitContinuation(completion: Continuation<Any?>?) : ContextContinuation(completion) {
    @JvmField
    var ref: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return CoroutineUtils.runWithTimeout(0L, null, this)
    }
}
