/*
 * Suspend body that uses a YieldScope to yield the child job of each ChildHandleNode attached to
 * job. On the first run it reads the job's state. A single child handle yields its job once. An
 * incomplete state with a node list walks that list from its first node until it reaches the list
 * itself. Any other state yields nothing. Before each emit that may suspend, it saves the list,
 * the current node, the scope and label 2 in its fields, so a resume continues from the node after
 * the last one yielded.
 */
package app.coroutines

import app.continuation.Results
import kotlin.coroutines.Continuation
import app.continuation.RestrictedFunctionalContinuation
import app.coroutines.internal.LinkedNode
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.sequences.YieldScope

class ChildWaiter(@JvmField val job: JobSupport, completion: Continuation<Any?>?) :
    RestrictedFunctionalContinuation(2, completion), (Any?, Any?) -> Any? {
    @JvmField
    var handle: NodeList? = null
    @JvmField
    var child: ChildHandleNode? = null
    @JvmField
    var state: Int = 0
    @JvmField
    var scope: Any? = null

    /**
     * Each run gets a fresh instance with state 0, and the receiver becomes its scope.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? {
        val instance = ChildWaiter(job, completion)
        instance.scope = value
        return instance
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as YieldScope, p2 as Continuation<Any?>) as ChildWaiter).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = state
        val parent: NodeList?
        val k: YieldScope
        var cur: LinkedNode
        // Label 1 means the single child was already emitted, and label 2 resumes the list walk.
        // Any other label throws IllegalStateException.
        if (label != 0) {
            if (label == 1) {
                Results.throwOnFailure(result)
                return Unit
            }
            if (label != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val loop = child
            parent = handle
            k = scope as YieldScope
            Results.throwOnFailure(result)
            cur = loop!!.nextNode()
        } else {
            Results.throwOnFailure(result)
            k = scope as YieldScope
            val jobState = JobSupport.STATE.get(job)
            if (jobState is ChildHandleNode) {
                val cause = jobState.childJob
                // Label 1 is set before emit, so a resume after suspension returns unit at once.
                state = 1
                if (k.emit(this, cause) === suspended) {
                    return suspended
                }
                return Unit
            }
            if (jobState !is Incomplete) {
                return Unit
            }
            parent = jobState.nodeList()
            if (parent == null) {
                return Unit
            }
            cur = LinkedNode.NEXT.get(parent) as LinkedNode
        }
        // Yield the job of every child handle in the node list.
        while (true) {
            // Reaching the list itself again means every node has been visited.
            if (cur == parent) {
                return Unit
            }
            if (cur is ChildHandleNode) {
                val cause = cur.childJob
                scope = k
                handle = parent
                child = cur
                state = 2
                // If emit returns without suspending, the walk goes straight on to the next node
                // within this same call.
                if (k.emit(this, cause) === suspended) {
                    break
                }
            }
            cur = cur.nextNode()
        }
        return suspended
    }
}
