/*
 * Drives EventDispatcher and its helpers EventTask, DispatchCallback and ResumeListener against a
 * real StateManager and GroupManager and a recording listener. inline routes both main and
 * background work to Dispatchers.Unconfined, so each dispatch runs on the test thread and its
 * effects show on the next line. The listener parks each expand completion in held, so a test
 * decides when an Expand action finishes, while collapse finishes at once.
 */
package io.bidmachine.rendering.internal.event

import app.coroutines.CancellableContinuationImpl
import com.google.android.gms.tasks.TaskCompletionSource
import io.bidmachine.media3.extractor.i_2
import io.bidmachine.rendering.internal.DispatchersProvider
import io.bidmachine.rendering.internal.controller.ControllerListener
import io.bidmachine.rendering.internal.controller.RenderingController
import io.bidmachine.rendering.internal.groups.GroupManager
import io.bidmachine.rendering.internal.state.StateManager
import io.bidmachine.rendering.internal.state.StateScope
import io.bidmachine.rendering.model.Action
import io.bidmachine.rendering.model.ActionType
import io.bidmachine.rendering.model.ActionType.*
import io.bidmachine.rendering.model.AppearanceData
import io.bidmachine.rendering.model.Event
import io.bidmachine.rendering.model.EventEnvironment
import io.bidmachine.rendering.model.ExecutionMode
import io.bidmachine.util.EventParam
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventDispatchTest {
    private val inline = object : DispatchersProvider() {
        override fun main() = Dispatchers.Unconfined
        override fun background() = Dispatchers.Unconfined
    }
    private val seen = mutableListOf<Any?>()
    private val held = mutableListOf<() -> Any?>()
    private val listener = object : ControllerListener {
        override fun expand(data: i_2?, completion: () -> Any?) { seen += "expand"; held += completion }
        override fun collapse(data: i_2?, completion: () -> Any?) { seen += "collapse"; completion() }
        override fun reportClick(param: EventParam?, appearance: AppearanceData) { seen.add(listOf(param, appearance.params)) }
    }
    private val state = StateManager(inline)
    private val renderer = i_2(i_2(null, RenderingController(state, listener)), null)
    private val groups = GroupManager()
    private val dispatcher = EventDispatcher("test", groups, renderer, StateScope(), inline, null)
    private val env = EventEnvironment()
    /**
     * The four letters that one event from event() adds to renderer.calls, in this order.
     */
    private val phases = listOf("J", "H", "B", "x")

    private fun action(type: ActionType) = Action(type, type.name, "n", null)
    private fun event(vararg groups: String) =
        Event(groups.toList(), listOf(action(ShowView)), listOf(action(HideView), action(ToggleView)), listOf(action(Mute)), ExecutionMode.Sequence)
    /**
     * The continuation adds each result it receives to sink; kind selects how ResumeListener
     * resumes it, and on complete kind 0 gives Unit while kind 1 gives null.
     */
    private fun resume(sink: MutableList<Result<Any?>>, kind: Int = 0) =
        ResumeListener(CancellableContinuationImpl(Continuation(EmptyCoroutineContext) { sink += it }, 1), kind)

    @Test
    fun dispatchSequenceRunsPhasesInOrderAndSkipsForbiddenEvents() {
        // With no group active, the event tied to g is skipped and only the groupless one runs,
        // adding one set of phases.
        EventDispatcher.dispatchSequence(dispatcher, env, listOf(event("g"), event()), null)
        assertEquals(phases, renderer.calls)
        groups.activeGroups += "g"
        // Once g is active, the event listing h and g runs, and so does the one in group default,
        // although default was never activated.
        EventDispatcher.dispatchSequence(dispatcher, env, listOf(event("h", "g"), event("default")), null)
        assertEquals(phases + phases + phases, renderer.calls)
    }

    @Test
    fun dispatchAllRunsEvents() {
        dispatcher.dispatchAll(env, listOf(event(), event()), null)
        assertEquals(phases + phases, renderer.calls)
    }

    @Test
    fun launchRunsTasksByModeAndCallsBack() {
        var done = 0
        val tasks = listOf(EventTask(dispatcher, env, action(Expand), null), EventTask(dispatcher, env, action(Expand), null))
        dispatcher.launch(ExecutionMode.Parallel, tasks) { done++ }
        // Parallel mode starts both Expand tasks before either finishes, and the callback fires
        // once, after both.
        assertEquals(2, held.size)
        held.forEach { it() }
        assertEquals(1, done)
        held.clear()
        dispatcher.launch(ExecutionMode.Sequence, tasks) { done++ }
        // Sequence mode starts only the first task; finishing it starts the second, and the
        // callback waits until that one finishes too.
        assertEquals(1, held.size)
        held[0]()
        assertEquals(listOf(1, 2), listOf(done, held.size))
        held[1]()
        assertEquals(2, done)
    }

    @Test
    fun dispatchCallbackFallsBackToDefaultEvents() {
        DispatchCallback(dispatcher, env, listOf(event()), null).invoke(null)
        assertEquals(phases, renderer.calls)
        // A null list falls back to the callback's own single event; a given list of two replaces
        // it, adding two sets of phases.
        DispatchCallback(dispatcher, env, listOf(event()), null).invoke(listOf(event(), event()))
        assertEquals(phases + phases + phases, renderer.calls)
    }

    @Test
    fun eventTaskRoutesEachActionType() {
        val param = EventParam()
        val data = i_2()
        val done = mutableListOf<Result<Any?>>()
        // By the end the ClearData entry is gone, while StoreData holds data and each timer action
        // leaves its status word, all keyed by the action type's name.
        state.states["ClearData"] = data
        for (type in ActionType.values()) {
            renderer.calls.clear()
            // Each type's expected letters come from the character at its ordinal in the string, a
            // dash meaning no renderer call; the held completions are run so that Expand also
            // finishes.
            EventTask(dispatcher, env, Action(type, type.name, "n", data), listOf(param)).execute(resume(done))
            held.forEach { it() }
            held.clear()
            assertEquals(type.name, "JHBOvEL---IGPA-KxF------yz"[type.ordinal].toString().replace("-", ""), renderer.calls.joinToString(""))
        }
        assertEquals(26, done.size)
        assertEquals(mapOf("StartTimer" to "started", "StoreData" to data, "ResumeTimer" to "resumed", "StopTimer" to "stopped", "PauseTimer" to "paused"), state.states)
        // The click in the loop, given [param], reports param itself and the whole list as
        // appearance params.
        assertEquals(listOf("expand", "collapse", listOf(param, listOf(param))), seen)
        seen.clear()
        EventTask(dispatcher, env, action(Click), null).execute(resume(done))
        EventTask(dispatcher, env, action(Click), listOf("x", param)).execute(resume(done))
        // No params gives null for both; with x ahead of param, the click's param is null while
        // the appearance still keeps the whole list.
        assertEquals(listOf(listOf(null, null), listOf(null, listOf("x", param))), seen)
    }

    @Test
    fun resumeListenerResumesByKind() {
        val got = mutableListOf<Result<Any?>>()
        resume(got, 0).complete()
        resume(got, 1).complete()
        val error = IOException("x")
        resume(got, 0).onComplete(TaskCompletionSource<Any?>().apply { setException(error) }.task)
        resume(got, 0).onComplete(TaskCompletionSource<Any?>().apply { setResult("r") }.task)
        // A failed task still resumes, as a failure carrying the same exception, so getOrNull
        // gives null there; a successful task resumes with its result.
        assertEquals(listOf(Unit, null, null, "r"), got.map { it.getOrNull() })
        assertSame(error, got[2].exceptionOrNull())
    }
}
