/*
 * Unit tests for the coroutine runtime classes, driven directly with hand-made continuations
 * rather than through a dispatcher. Sink records the Result a continuation resumes with, so tests
 * inspect that Result. Counter is a job node that counts its cancellation callbacks. The tests
 * cover block continuations, chained functional continuations, job handlers and children under
 * cancellation, launch, cancellation exceptions, timed waiting and small reflection helpers.
 */
package app.coroutines

import app.continuation.ContextFunctionalContinuation
import app.continuation.FunctionalContinuation
import app.coroutine.ContextSuspendBlock
import app.coroutine.SuspendBlock
import app.functions.ClassNameFunction
import app.reflect.SimpleNameReference
import app.reflect.ThreadLocalKey
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RuntimeTest {
    /**
     * Keeps the last Result it was resumed with. It stays null if nothing resumed it, so the !! in
     * a test fails when a block never completed.
     */
    private class Sink : Continuation<Any?> {
        var result: Result<Any?>? = null
        override val context = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) { this.result = result }
    }

    /**
     * Reports isCancelComplete as true and counts onCancelled calls, letting tests check how often
     * a job notified it.
     */
    private class Counter : JobNode() {
        var calls = 0
        override val isCancelComplete get() = true
        override fun onCancelled(cause: Throwable?) { calls++ }
    }

    @Test
    fun suspendBlockCompletesOrFails() {
        val ok = Sink()
        // The block gets the resumed value, Unit here, and its return value becomes the Sink's
        // success result.
        SuspendBlock(ok, ok) { r, _ -> "done $r" }.resumeWith(Result.success(Unit))
        assertTrue(ok.result!!.getOrNull().toString().startsWith("done"))
        val bad = Sink()
        // A throwing block must reach the Sink as a failed Result carrying the same exception,
        // instead of escaping resumeWith.
        SuspendBlock(bad, bad) { _, _ -> throw IllegalStateException("x") }.resumeWith(Result.success(Unit))
        assertEquals("x", bad.result!!.exceptionOrNull()!!.message)
        val ctx = Sink()
        // Same checks with an explicit EmptyCoroutineContext passed to ContextSuspendBlock.
        ContextSuspendBlock(ctx, EmptyCoroutineContext, { r, _ -> "ctx $r" }, ctx).resumeWith(Result.success(Unit))
        assertTrue(ctx.result!!.getOrNull().toString().startsWith("ctx"))
        val ctxBad = Sink()
        ContextSuspendBlock(ctxBad, EmptyCoroutineContext, { _, _ -> error("y") }, ctxBad).resumeWith(Result.success(Unit))
        assertEquals("y", ctxBad.result!!.exceptionOrNull()!!.message)
    }

    @Test
    fun functionalContinuationsResumeUpTheChain() {
        val sink = Sink()
        val outer = object : ContextFunctionalContinuation(1, sink) {
            override fun invokeSuspend(result: Any?) = "outer($result)"
        }
        val inner = object : FunctionalContinuation(1, outer) {
            override fun invokeSuspend(result: Any?) = "inner($result)"
        }
        // Each level passes its invokeSuspend return up the chain: "v" becomes "inner(v)", then
        // "outer(inner(v))", which reaches the Sink.
        inner.resumeWith(Result.success("v"))
        assertEquals("outer(inner(v))", sink.result!!.getOrNull())
        // arity is the value given to the constructor.
        assertEquals(1, inner.arity)
    }

    @Test
    fun handlersRunOnceAndDisposedDoNot() {
        val job = JobSupport(null)
        val a = Counter(); val b = Counter(); val c = Counter()
        // b is disposed right after being added, so its handler must never run; a and c stay
        // registered.
        job.addNode(a); job.addNode(b).dispose(); job.addNode(c)
        job.cancel(null)
        // A second cancel must not call the handlers again, so the counts stay 1, 0, 1.
        job.cancel(null)
        assertEquals(listOf(1, 0, 1), listOf(a.calls, b.calls, c.calls))
    }

    @Test
    fun childrenInOrderAndCancelledWithParent() {
        val parent = JobSupport(null)
        val kids = listOf(JobSupport(parent), JobSupport(parent))
        // Children appear on the parent in the order they were constructed.
        assertEquals(kids, parent.children.toList())
        parent.cancel(null)
        assertTrue(kids.none { it.isActive })
    }

    @Test
    fun launchRunsBlockAndReturnsJob() {
        val ran = CountDownLatch(1)
        val scope = ScopeBuilders.createScope(ScopeBuilders.newParentJob())
        val job = ScopeBuilders.launch(scope, null, null, { _, _ -> ran.countDown() }, 3)
        // The block may run on another thread, so the test waits up to five seconds before
        // checking that the job is no longer active.
        assertTrue(ran.await(5, TimeUnit.SECONDS))
        assertTrue(!job.isActive)
    }

    @Test
    fun cancellationExceptionEqualityAndText() {
        // Exceptions built from the same message and null arguments must be equal and hash alike.
        // With no job given, toString ends with the placeholder job.
        val e = JobCancellationException("m", null, null)
        assertEquals(e, JobCancellationException("m", null, null))
        assertEquals(e.hashCode(), JobCancellationException("m", null, null).hashCode())
        assertTrue(e.toString().endsWith("; job=" + JobPlaceholder.INSTANCE))
    }

    @Test
    fun resumeOnCancelCancelsOrResumes() {
        val sink = Sink()
        val job = JobSupport(null)
        // With a last argument of 0, cancelling the job fails the continuation with
        // JobCancellationException.
        job.addNode(ResumeOnCancel(CancellableContinuationImpl(sink, 0), 0))
        job.cancel(null)
        assertTrue(sink.result!!.exceptionOrNull() is JobCancellationException)
        val other = Sink()
        val job2 = JobSupport(null)
        // With 1 instead, cancelling the job resumes the continuation with Unit.
        job2.addNode(ResumeOnCancel(CancellableContinuationImpl(other, 0), 1))
        job2.cancel(null)
        assertEquals(Unit, other.result!!.getOrNull())
    }

    @Test
    fun awaitContinuationGivesResultFailureOrNullOnTimeout() {
        // Runs the block under runWithTimeout with a 50 ms limit and returns what the waiter
        // receives. The latch waits for a resume that may arrive on another thread.
        fun await(block: (Any?, Any?) -> Any?): Result<Any?> {
            val sink = Sink()
            val latch = CountDownLatch(1)
            val waiter = object : Continuation<Any?> {
                override val context = EmptyCoroutineContext
                override fun resumeWith(result: Result<Any?>) { sink.resumeWith(result); latch.countDown() }
            }
            CoroutineUtils.runWithTimeout(50L, block, waiter)
            assertTrue(latch.await(5, TimeUnit.SECONDS))
            return sink.result!!
        }
        // A block that suspends and never resumes times out, which shows up as a null success
        // rather than an exception.
        assertNull(await { _, _ -> kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED }.getOrThrow())
        assertEquals("v", await { _, _ -> "v" }.getOrThrow())
        // A throwing block reaches the waiter as a failure with its message.
        assertEquals("z", await { _, _ -> error("z") }.exceptionOrNull()!!.message)
    }

    @Test
    fun helperFunctionsReturnWhatTheyAreBuiltOn() {
        val node = Counter()
        val cause = IllegalStateException()
        // HandlerAdapter calls the named method on node with the cause and returns Unit, so
        // node.calls becomes 1.
        assertEquals(Unit, HandlerAdapter(1, node, JobNode::class.java, "onCancelled", "", 0).invoke(cause))
        assertEquals(1, node.calls)
        // NAME_MAPPER maps a context element to the full name of its class.
        assertEquals(JobSupport::class.java.name, ClassNameFunction.NAME_MAPPER.invoke(JobSupport(null) as CoroutineContext.Element))
        // get returns the simple class name of the wrapped object.
        assertEquals("StringBuilder", SimpleNameReference(StringBuilder(), Any::class.java, "n", "", 0).get())
        val local = ThreadLocal<Int>()
        // Keys compare equal only when they wrap the same ThreadLocal instance.
        assertEquals(ThreadLocalKey(local), ThreadLocalKey(local))
        assertTrue(ThreadLocalKey(local) != ThreadLocalKey(ThreadLocal<Int>()))
    }
}
