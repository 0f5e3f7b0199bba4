// Job types of the runtime: the job element, its handles and the incomplete states.
package app.coroutines

import app.coroutines.internal.LinkedNode
import kotlin.coroutines.CoroutineContext

interface Job : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<Job>
}

interface DisposableHandle {
    fun dispose()
}

interface Incomplete {
    val isActive: Boolean
    fun nodeList(): NodeList?
}

class NodeList : LinkedNode(), Incomplete {
    override val isActive: Boolean
        get() = true

    override fun nodeList(): NodeList = this
}

class EmptyActive : Incomplete {
    override val isActive: Boolean
        get() = true

    override fun nodeList(): NodeList? = null
}

class JobPlaceholder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = JobPlaceholder()
    }
}

// Final state of a job.
class Completed(@JvmField val value: Any?, @JvmField val cause: Throwable?)

// Links a child job to its parent: the parent's failure cancels the child.
class ChildHandleNode(@JvmField val childJob: JobSupport) : JobNode() {
    override val isCancelComplete: Boolean
        get() = true

    override fun onCancelled(cause: Throwable?) {
        if (cause != null) childJob.cancel(cause)
    }
}
