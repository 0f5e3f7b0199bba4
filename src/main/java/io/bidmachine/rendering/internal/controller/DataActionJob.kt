/*
 * Main-thread block of a data action: kind 0 stores data as element id's state, kind 1 clears it;
 * then it calls callback. invoke builds a fresh job through create and runs it once.
 */
package io.bidmachine.rendering.internal.controller

import app.continuation.ContextFunctionalContinuation
import app.coroutine.Continuation2
import app.lang.UnitValue
import app.reflect.SuspendFunction

import io.bidmachine.media3.common.audio.d
import io.bidmachine.media3.extractor.i_2

class DataActionJob(
    private val controller: RenderingController,
    private val id: String?,
    private val callback: () -> Any?,
    completion: Continuation2?,
    private val data: i_2?,
    private val onDone: () -> Any?,
    private val kind: Int
) : ContextFunctionalContinuation(2, completion), SuspendFunction {
    private var label = 0

    override fun create(value: Any?, completion: Continuation2?): Continuation2? =
        DataActionJob(controller, id, callback, completion, data, onDone, kind)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation2) as DataActionJob).invokeSuspend(UnitValue.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        label = 1
        d.Q(result)
        val states = controller.stateManager.states
        if (kind == 0) states[id] = data else states.remove(id)
        callback()
        return UnitValue.INSTANCE
    }
}
