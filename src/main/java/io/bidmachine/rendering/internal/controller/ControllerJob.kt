/*
 * Main-thread block of a timer action: sets the state of element id to the one its kind names
 * (0 paused, 1 stopped, 2 started, 3 resumed). invoke builds a fresh job through create and runs it
 * once with the unit value; the block never suspends.
 */
package io.bidmachine.rendering.internal.controller

import app.continuation.ContextFunctionalContinuation
import app.coroutine.Continuation2
import app.lang.UnitValue
import app.reflect.SuspendFunction

import io.bidmachine.media3.common.audio.d

class ControllerJob(
    private val controller: RenderingController,
    private val id: String?,
    completion: Continuation2?,
    private val kind: Int
) : ContextFunctionalContinuation(2, completion), SuspendFunction {
    private var label = 0

    override fun create(value: Any?, completion: Continuation2?): Continuation2? =
        ControllerJob(controller, id, completion, kind)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation2) as ControllerJob).invokeSuspend(UnitValue.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        label = 1
        d.Q(result)
        controller.stateManager.states[id] = arrayOf("paused", "stopped", "started", "resumed")[kind]
        return UnitValue.INSTANCE
    }
}
