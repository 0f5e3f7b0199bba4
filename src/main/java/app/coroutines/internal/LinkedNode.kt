// Circular doubly linked list node; a node is removed by swapping its next link for a RemovedMarker.
package app.coroutines.internal

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class LinkedNode {
    @Volatile
    @JvmField
    var next: Any? = this
    @Volatile
    @JvmField
    var prev: LinkedNode = this
    @Volatile
    @JvmField
    var removedRef: Any? = null

    fun nextNode(): LinkedNode = next.let { if (it is RemovedMarker) it.ref else it as LinkedNode }

    fun addLast(node: LinkedNode) {
        while (true) {
            val last = prev
            if (last.next is RemovedMarker) {
                finishRemoval()
                continue
            }
            node.prev = last
            node.next = this
            if (NEXT.compareAndSet(last, this, node)) {
                prev = node
                return
            }
        }
    }

    // Called on the node after a removed one: links the nearest live predecessor to this node.
    fun finishRemoval() {
        while (true) {
            var p = prev
            while (p.next is RemovedMarker) p = p.prev
            val old = p.next
            if (NEXT.compareAndSet(p, old, this)) {
                prev = p
                return
            }
        }
    }

    companion object {
        @JvmField
        val NEXT: AtomicReferenceFieldUpdater<LinkedNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "next")
        @JvmField
        val REMOVED_REF: AtomicReferenceFieldUpdater<LinkedNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "removedRef")
    }
}

class RemovedMarker(@JvmField val ref: LinkedNode)
