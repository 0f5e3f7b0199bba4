// Functional continuation for restricted suspend blocks (sequence builders): no context of its own.
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.FunctionBase

abstract class RestrictedFunctionalContinuation(override val arity: Int, completion: Continuation<Any?>?) :
    BaseContinuation(completion), FunctionBase<Any?> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
