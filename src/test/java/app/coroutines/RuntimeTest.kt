package app.coroutines

import app.coroutine.SuspendBlock
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RuntimeTest {
    private class Sink : Continuation<Any?> {
        var result: Result<Any?>? = null
        override val context = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) { this.result = result }
    }

    private class Counter : JobNode() {
        var calls = 0
        override val isCancelComplete get() = true
        override fun onCancelled(cause: Throwable?) { calls++ }
    }

    @Test
    fun suspendBlockCompletesOrFails() {
        val ok = Sink()
        SuspendBlock(ok, ok) { r, _ -> "done $r" }.resumeWith(Result.success(Unit))
        assertTrue(ok.result!!.getOrNull().toString().startsWith("done"))
        val bad = Sink()
        SuspendBlock(bad, bad) { _, _ -> throw IllegalStateException("x") }.resumeWith(Result.success(Unit))
        assertEquals("x", bad.result!!.exceptionOrNull()!!.message)
    }

    @Test
    fun handlersRunOnceAndDisposedDoNot() {
        val job = JobSupport(null)
        val a = Counter(); val b = Counter(); val c = Counter()
        job.addNode(a); job.addNode(b).dispose(); job.addNode(c)
        job.cancel(null)
        job.cancel(null)
        assertEquals(listOf(1, 0, 1), listOf(a.calls, b.calls, c.calls))
    }

    @Test
    fun childrenInOrderAndCancelledWithParent() {
        val parent = JobSupport(null)
        val kids = listOf(JobSupport(parent), JobSupport(parent))
        assertEquals(kids, parent.children.toList())
        parent.cancel(null)
        assertTrue(kids.none { it.isActive })
    }

    @Test
    fun launchRunsBlockAndReturnsJob() {
        val ran = CountDownLatch(1)
        val scope = ScopeBuilders.createScope(ScopeBuilders.newParentJob())
        val job = ScopeBuilders.launch(scope, null, null, { _, _ -> ran.countDown() }, 3)
        assertTrue(ran.await(5, TimeUnit.SECONDS))
        assertTrue(!job.isActive)
    }

    @Test
    fun cancellationExceptionEqualityAndText() {
        val e = JobCancellationException("m", null, null)
        assertEquals(e, JobCancellationException("m", null, null))
        assertEquals(e.hashCode(), JobCancellationException("m", null, null).hashCode())
        assertTrue(e.toString().endsWith("; job=" + JobPlaceholder.INSTANCE))
    }

    @Test
    fun resumeOnCancelCancelsOrResumes() {
        val sink = Sink()
        val job = JobSupport(null)
        job.addNode(ResumeOnCancel(CancellableContinuationImpl(sink, 0), 0))
        job.cancel(null)
        assertTrue(sink.result!!.exceptionOrNull() is JobCancellationException)
        val other = Sink()
        val job2 = JobSupport(null)
        job2.addNode(ResumeOnCancel(CancellableContinuationImpl(other, 0), 1))
        job2.cancel(null)
        assertEquals(Unit, other.result!!.getOrNull())
    }

    @Test
    fun awaitContinuationGivesNullOnTimeout() {
        val sink = Sink()
        val latch = CountDownLatch(1)
        val waiter = object : Continuation<Any?> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) { sink.resumeWith(result); latch.countDown() }
        }
        CoroutineUtils.runWithTimeout(10L, { _, _ -> kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED }, waiter)
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertNull(sink.result!!.getOrThrow())
    }
}
