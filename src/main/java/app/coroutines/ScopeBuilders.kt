// Scope and coroutine builders: launch starts the block on the scope's context plus the given one.
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/**
 * The coroutine is both the job and the block's completion; its parent is the Job found in
 * parentContext.
 */
open class StandaloneCoroutine(parentContext: CoroutineContext) : JobSupport(parentContext[Job]), Continuation<Any?>, CoroutineScope {
    /**
     * Adding this job replaces the parent's Job under the Job key, so code in the block sees this
     * coroutine as context[Job].
     */
    override val context: CoroutineContext = parentContext + this
    override val coroutineContext: CoroutineContext
        get() = context

    override fun resumeWith(result: Result<Any?>) {
        // A success completes the job with the value and a null cause; a failure completes it with
        // a null value and the exception.
        complete(result.getOrNull(), result.exceptionOrNull())
    }
}

object ScopeBuilders {
    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = object : CoroutineScope {
        // A new parent job is added only when the given context lacks one.
        override val coroutineContext = if (context[Job] == null) context + newParentJob() else context
    }

    @JvmStatic
    fun newParentJob(): JobSupport = JobSupport(null)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: (Any?, Any?) -> Any?, flags: Int): JobSupport {
        // Elements of the given context override the scope's ones with the same key before the new
        // job is added.
        val job = StandaloneCoroutine(scope.coroutineContext + (context ?: EmptyCoroutineContext))
        (block as suspend Any?.() -> Any?).startCoroutine(job, job)
        return job
    }
}
