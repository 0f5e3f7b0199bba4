/*
 * Base class for handlers that a JobSupport keeps in its state, either as the state itself or
 * linked into a node list. Every node reports itself active and has no node list of its own.
 * dispose takes the node out of its job. If the job's state is this node, dispose swaps the state
 * to CoroutineUtils.EMPTY_ACTIVE. If the state has a node list, dispose unlinks the node by
 * replacing its next link with a removed marker. Subclasses supply isCancelComplete and the
 * onCancelled callback.
 */
package app.coroutines

import app.coroutines.internal.LinkedNode
import app.coroutines.internal.RemovedMarker

abstract class JobNode : LinkedNode(), DisposableHandle, Incomplete {
    /**
     * Must be set before dispose, parent or toString is used, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: JobSupport

    final override val isActive: Boolean
        get() = true

    open val parent: Job
        get() = job

    final override fun nodeList(): NodeList? {
        return null
    }

    final override fun dispose() {
        val owner = job
        while (true) {
            val stateUpdater = JobSupport.STATE
            val state = stateUpdater.get(owner)
            if (state !is JobNode) {
                // Still listed in a node list: unlink this node from it.
                if (state is Incomplete && state.nodeList() != null) {
                    while (true) {
                        val nextUpdater = LinkedNode.NEXT
                        val next = nextUpdater.get(this)
                        // A next link that is already a RemovedMarker means this node was removed
                        // earlier. A next link that points back to this node means the node is not
                        // linked, so there is nothing to undo.
                        if (next is RemovedMarker) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val nextNode = next as LinkedNode
                        val removedUpdater = LinkedNode.REMOVED_REF
                        // Uses the removed marker cached on the next node, creating and storing
                        // one only when none exists yet.
                        var removed = removedUpdater.get(nextNode) as RemovedMarker?
                        if (removed == null) {
                            removed = RemovedMarker(nextNode)
                            removedUpdater.set(nextNode, removed)
                        }
                        // Swapping next for the marker removes this node, and finishRemoval on the
                        // next node completes the unlinking. If another thread changes next first,
                        // the outer loop reads it again.
                        do {
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.finishRemoval()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            // The state is a different single node, so this node is not attached and dispose ends.
            if (state !== this) {
                break
            }
            val empty = CoroutineUtils.EMPTY_ACTIVE
            // Keeps retrying the compareAndSet while the state is still this node. If the state
            // changes in between, the whole check starts again.
            do {
                if (stateUpdater.compareAndSet(owner, state, empty)) {
                    return
                }
            } while (stateUpdater.get(owner) === state)
        }
    }

    final override fun toString(): String {
        return this.javaClass.simpleName + '@' + CoroutineUtils.hexAddress(this) + "[job@" + CoroutineUtils.hexAddress(job) + ']'
    }

    abstract val isCancelComplete: Boolean

    abstract fun onCancelled(cause: Throwable?)
}
