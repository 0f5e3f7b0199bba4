/*
 * Job handler that links a CancellableContinuationImpl to the job's cancellation. With mode 0 it
 * cancels the continuation, using the cause the continuation derives from the job. With any other
 * mode it resumes the continuation with unit instead. For a reusable continuation in mode 0, it
 * first tries to leave the cause in the dispatched continuation's reusable state rather than
 * cancelling directly.
 */
package app.coroutines

import app.coroutines.internal.DispatchedContinuationImpl
import app.coroutines.internal.DispatchedMarkers

class ResumeOnCancel(@JvmField val continuation: CancellableContinuationImpl, @JvmField val mode: Int) :
    JobNode() {
    override val isCancelComplete: Boolean
        get() = mode == 0

    override fun onCancelled(cause: Throwable?) {
        if (mode == 0) {
            val continuation = continuation
            val cancelCause = continuation.cancellationCauseFor(job)
            if (continuation.isReusable()) {
                val dispatched = continuation.delegate as DispatchedContinuationImpl
                val stateUpdater = DispatchedContinuationImpl.REUSABLE_STATE
                loop@ while (true) {
                    val state = stateUpdater.get(dispatched)
                    val claimed = DispatchedMarkers.REUSABLE_CLAIMED
                    // While the slot is claimed, the cause is stored in it and the method returns
                    // without calling cancel. If a Throwable is already there, a cause was stored
                    // before, so nothing more is done.
                    if (state == claimed) {
                        do {
                            if (stateUpdater.compareAndSet(dispatched, claimed, cancelCause)) {
                                return
                            }
                        } while (stateUpdater.get(dispatched) === claimed)
                        continue
                    }
                    if (state is Throwable) {
                        return
                    }
                    // Any other state is cleared to null, and the continuation is then cancelled
                    // directly below.
                    do {
                        if (stateUpdater.compareAndSet(dispatched, state, null)) {
                            break@loop
                        }
                    } while (stateUpdater.get(dispatched) === state)
                }
            }
            continuation.cancel(cancelCause)
            // After cancel, only a continuation that is not reusable is detached from its parent.
            if (!continuation.isReusable()) {
                continuation.detachChild()
            }
        } else {
            continuation.resumeWith(Unit)
        }
    }
}
