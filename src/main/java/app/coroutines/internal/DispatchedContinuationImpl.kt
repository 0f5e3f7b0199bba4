// Continuation wrapper holding a reusable cancellable slot (REUSABLE_STATE).
package app.coroutines.internal

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation

/**
 * Every Continuation member goes to the wrapped continuation; only reusableState is its own, and a
 * non-null value there is what isReusable checks.
 */
class DispatchedContinuationImpl(@JvmField val continuation: Continuation<Any?>) : Continuation<Any?> by continuation {
    @Volatile
    @JvmField
    var reusableState: Any? = null

    companion object {
        /**
         * Lets reusableState be changed with compareAndSet.
         */
        @JvmField
        val REUSABLE_STATE: AtomicReferenceFieldUpdater<DispatchedContinuationImpl, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuationImpl::class.java, Any::class.java, "reusableState")
    }
}

object DispatchedMarkers {
    /**
     * A unique object compared only by identity.
     */
    @JvmField
    val REUSABLE_CLAIMED = Any()
}
