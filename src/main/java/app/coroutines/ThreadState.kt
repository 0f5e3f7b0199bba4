// Lets a job's cancellation interrupt the thread that runs a blocking block; release ends that.
package app.coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class ThreadState : JobNode() {
    private val thread: Thread = Thread.currentThread()
    // 0 working, 1 finished, 2 interrupting, 3 interrupted.
    @Volatile
    @JvmField
    var state: Int = 0
    @JvmField
    var cancelHandle: DisposableHandle? = null

    override val isCancelComplete: Boolean
        get() = false

    override fun onCancelled(cause: Throwable?) {
        if (STATE.compareAndSet(this, 0, 2)) {
            thread.interrupt()
            state = 3
        }
    }

    // Leaves the job when the block ended first; else waits out the interrupt and clears it.
    fun release() {
        while (true) {
            when (val s = state) {
                0 -> if (STATE.compareAndSet(this, 0, 1)) {
                    cancelHandle?.dispose()
                    return
                }
                2 -> {}
                3 -> {
                    Thread.interrupted()
                    return
                }
                else -> invalidState(s)
            }
        }
    }

    companion object {
        @JvmField
        val STATE: AtomicIntegerFieldUpdater<ThreadState> = AtomicIntegerFieldUpdater.newUpdater(ThreadState::class.java, "state")

        @JvmStatic
        fun invalidState(state: Int) {
            throw IllegalStateException("Illegal state $state")
        }
    }
}
