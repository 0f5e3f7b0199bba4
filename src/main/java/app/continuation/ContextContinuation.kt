// Continuation that keeps its own context (by default the completion's).
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class ContextContinuation(completion: Continuation<Any?>?, private val ownContext: CoroutineContext?) :
    BaseContinuation(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = ownContext!!
}
