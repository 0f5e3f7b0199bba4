/*
 * A cancellation exception that carries the job it came from, with equality based on message, job
 * and cause. equals, hashCode and toString all replace a null job with JobPlaceholder.INSTANCE. So
 * two exceptions with no job and the same message and cause are equal, and they hash alike.
 */
package app.coroutines

import java.util.concurrent.CancellationException

class JobCancellationException(message: String?, cause: Throwable?, @JvmField @Transient val job: JobSupport?) :
    CancellationException(message) {
    init {
        if (cause != null) {
            initCause(cause)
        }
    }

    /**
     * Sets an empty stack trace instead of recording the current frames.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray<StackTraceElement>()
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is JobCancellationException) {
            return false
        }
        return other.message == message &&
            (other.job ?: JobPlaceholder.INSTANCE) == (job ?: JobPlaceholder.INSTANCE) &&
            other.cause == cause
    }

    override fun hashCode(): Int {
        // Throws NullPointerException if the exception was built with a null message.
        var result = message!!.hashCode() * 31
        val jobOrPlaceholder: Any? = job ?: JobPlaceholder.INSTANCE
        result = (result + (jobOrPlaceholder?.hashCode() ?: 0)) * 31
        return result + (cause?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return super.toString() + "; job=" + (job ?: JobPlaceholder.INSTANCE)
    }
}
