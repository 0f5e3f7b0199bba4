/*
 * Main-thread block of EventDispatcher.dispatchAll: runs the events in sequence. invoke builds a
 * fresh job through create and runs it once with the unit value.
 */
package io.bidmachine.rendering.internal.controller

import app.continuation.ContextFunctionalContinuation
import app.coroutine.Continuation2
import app.lang.UnitValue
import app.reflect.SuspendFunction

import io.bidmachine.media3.common.audio.d
import io.bidmachine.rendering.internal.event.EventDispatcher
import io.bidmachine.rendering.model.EventEnvironment

class DispatchJob(
    private val dispatcher: EventDispatcher,
    private val environment: EventEnvironment,
    private val events: Any?,
    private val actions: List<*>?,
    completion: Continuation2?
) : ContextFunctionalContinuation(2, completion), SuspendFunction {
    private var label = 0

    override fun create(value: Any?, completion: Continuation2?): Continuation2? =
        DispatchJob(dispatcher, environment, events, actions, completion)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation2) as DispatchJob).invokeSuspend(UnitValue.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        label = 1
        d.Q(result)
        EventDispatcher.dispatchSequence(dispatcher, environment, events as List<*>, actions)
        return UnitValue.INSTANCE
    }
}
