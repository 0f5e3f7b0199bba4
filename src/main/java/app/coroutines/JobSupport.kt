// A job: incomplete while its state is EMPTY_ACTIVE, one JobNode or a NodeList; completing runs
// every handler once, and a failure or cancel cancels its children.
package app.coroutines

import app.coroutines.internal.LinkedNode
import app.sequences.YieldScope
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

open class JobSupport(parent: Job?) : Job {
    @Volatile
    @JvmField
    var state: Any? = CoroutineUtils.EMPTY_ACTIVE
    /**
     * Built at construction: a ChildHandleNode on a JobSupport parent lets the parent's completion
     * with a cause cancel this job. A parent that isn't a JobSupport gets no link.
     */
    private val parentHandle: DisposableHandle? = (parent as? JobSupport)?.addNode(ChildHandleNode(this))

    override val key: CoroutineContext.Key<*>
        get() = Job

    val isActive: Boolean
        get() = state is Incomplete

    /**
     * Each iteration builds a fresh YieldScope whose first step is a ChildWaiter frame for this
     * job.
     */
    val children: Sequence<Any?>
        get() = Sequence { YieldScope().also { it.nextStep = ChildWaiter(this, null).create(it, it) } }

    /**
     * The first handler becomes the state itself. A second one moves the single node into a new
     * NodeList, then the loop retries and appends it. On a completed job the handler is called at
     * once with the final cause.
     */
    fun addNode(node: JobNode): DisposableHandle {
        node.job = this
        while (true) {
            val s = STATE.get(this)
            when (s) {
                is EmptyActive -> if (STATE.compareAndSet(this, s, node)) return node
                is JobNode -> NodeList().let { list -> list.addLast(s); STATE.compareAndSet(this, s, list) }
                is NodeList -> { s.addLast(node); return node }
                else -> { node.onCancelled((s as Completed).cause); return node }
            }
        }
    }

    /**
     * Only the caller whose compareAndSet succeeds runs the handlers, so they run once; later
     * calls return false.
     */
    fun complete(value: Any?, cause: Throwable?): Boolean {
        while (true) {
            val s = STATE.get(this)
            if (s !is Incomplete) return false
            if (STATE.compareAndSet(this, s, Completed(value, cause))) {
                parentHandle?.dispose()
                // Handlers also get a null cause when the job completes normally.
                if (s is JobNode) s.onCancelled(cause)
                val list = s.nodeList()
                if (list != null) {
                    // The list is circular with the NodeList as its head, so the walk stops when
                    // it comes back to it.
                    var n: LinkedNode = list.nextNode()
                    while (n !== list) {
                        if (n is JobNode) n.onCancelled(cause)
                        n = n.nextNode()
                    }
                }
                onCompleted(value, cause)
                return true
            }
        }
    }

    open fun onCompleted(value: Any?, cause: Throwable?) {}

    /**
     * Cancelling completes the job with a null value; a null cause becomes a
     * JobCancellationException for this job.
     */
    fun cancel(cause: Throwable?): Boolean = complete(null, cause ?: JobCancellationException("Job was cancelled", null, this))

    fun getCancellationException(): CancellationException {
        val cause = (state as? Completed)?.cause
        // A CancellationException cause is returned as is, any other cause is wrapped, and a job
        // with no cause gives the message "Job was cancelled".
        return cause as? CancellationException ?: JobCancellationException(cause?.message ?: "Job was cancelled", cause, this)
    }

    companion object {
        @JvmField
        val STATE: AtomicReferenceFieldUpdater<JobSupport, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport::class.java, Any::class.java, "state")
    }
}
