// Continuation that is resumed or cancelled once; resumeWith takes the raw (value or failure) result.
package app.coroutines

import app.coroutines.internal.DispatchedContinuationImpl
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

/**
 * The done flag lets resumeWith and cancel together act once: whichever call wins the
 * compareAndSet reaches the delegate, and every later call does nothing.
 */
open class CancellableContinuationImpl(@JvmField val delegate: Continuation<Any?>, @JvmField val resumeMode: Int) {
    private val done = AtomicBoolean(false)
    @JvmField
    var parentHandle: DisposableHandle? = null

    fun resumeWith(raw: Any?) {
        if (done.compareAndSet(false, true)) delegate.resumeWith(Result.success(raw))
    }

    fun cancel(cause: Throwable?): Boolean {
        if (!done.compareAndSet(false, true)) return false
        // With a null cause, the delegate is resumed with a plain CancellationException.
        delegate.resumeWith(Result.failure(cause ?: CancellationException("Continuation was cancelled")))
        return true
    }

    fun cancellationCauseFor(job: JobSupport): Throwable = job.getCancellationException()

    /**
     * True only when resumeMode is 2 and the delegate is a DispatchedContinuationImpl whose
     * reusableState is set.
     */
    fun isReusable(): Boolean = resumeMode == 2 && (delegate as? DispatchedContinuationImpl)?.reusableState != null

    fun detachChild() {
        // The handle is disposed and cleared, so a second call does nothing.
        parentHandle?.dispose()
        parentHandle = null
    }
}
