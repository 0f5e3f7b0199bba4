/*
 * Main-thread block of a timer action: sets the state of element id to the one its kind names
 * (0 paused, 1 stopped, 2 started, 3 resumed). invoke builds a fresh job through create and runs it
 * once with the unit value; the block never suspends.
 */
package io.bidmachine.rendering.internal.controller

import app.continuation.ContextFunctionalContinuation
import kotlin.coroutines.Continuation

import app.continuation.Results

class ControllerJob(
    private val controller: RenderingController,
    private val id: String?,
    completion: Continuation<Any?>?,
    private val kind: Int
) : ContextFunctionalContinuation(2, completion), (Any?, Any?) -> Any? {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? =
        ControllerJob(controller, id, completion, kind)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<Any?>) as ControllerJob).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        label = 1
        Results.throwOnFailure(result)
        controller.stateManager.states[id] = arrayOf("paused", "stopped", "started", "resumed")[kind]
        return Unit
    }
}
