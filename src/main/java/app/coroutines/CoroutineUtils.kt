// Helpers of the runtime: the empty active job state, handler attachment and the timeout call.
package app.coroutines

import app.continuation.Results
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.startCoroutine

object CoroutineUtils {
    @JvmField
    val EMPTY_ACTIVE = EmptyActive()
    /**
     * All timeouts run on one daemon thread, so pending timers don't keep the JVM alive.
     */
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it).apply { isDaemon = true } }

    @JvmStatic
    fun hexAddress(o: Any): String = Integer.toHexString(System.identityHashCode(o))

    @JvmStatic
    fun jobOf(context: CoroutineContext): JobSupport = context[Job] as JobSupport

    @JvmStatic
    fun attachHandler(job: JobSupport, onCancelling: Boolean, handler: JobNode): DisposableHandle = job.addNode(handler)

    // Runs block as a job that is cancelled after timeMillis; returns its result, or null on timeout.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun runWithTimeout(timeMillis: Long, block: ((Any?, Any?) -> Any?)?, completion: Continuation<Any?>): Any? {
        // An AwaitContinuation whose label has the sign bit set is this call's own frame coming
        // back; the bit is cleared and the frame reused. Otherwise a new frame wraps the caller's
        // completion.
        val c = if (completion is AwaitContinuation && completion.label and Int.MIN_VALUE != 0) {
            completion.also { it.label -= Int.MIN_VALUE }
        } else AwaitContinuation(completion)
        if (c.label == 0) {
            // A timeout of zero or less returns null at once without running the block.
            if (timeMillis <= 0L) return null
            val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            val job = object : StandaloneCoroutine(c.context) {
                override fun onCompleted(value: Any?, cause: Throwable?) {
                    c.resumeWith(if (cause != null) Result.failure(cause) else Result.success(value))
                }
            }
            ref.element = job
            c.ref = ref
            // Label 1 makes the next entry take the result path below.
            c.label = 1
            // When the timer fires it cancels the job; for example, 500 gives "Timed out waiting
            // for 500 ms", with the job recorded in the exception.
            timer.schedule({ job.cancel(JobCancellationException("Timed out waiting for $timeMillis ms", null, job)) }, timeMillis, TimeUnit.MILLISECONDS)
            (block as suspend Any?.() -> Any?).startCoroutine(job, job)
            return COROUTINE_SUSPENDED
        }
        val error = Result.success(c.result).exceptionOrNull()
        // Only the cancellation caused by this call's own timed job turns into null; any other
        // failure is rethrown by throwOnFailure.
        if (error is JobCancellationException && error.job === c.ref?.element) return null
        Results.throwOnFailure(c.result)
        return c.result
    }
}
