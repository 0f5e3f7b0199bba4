/*
 * Main-thread block of a data action: kind 0 stores data as element id's state, kind 1 clears it;
 * then it calls callback. invoke builds a fresh job through create and runs it once.
 */
package io.bidmachine.rendering.internal.controller

import app.continuation.ContextFunctionalContinuation
import kotlin.coroutines.Continuation

import app.continuation.Results
import io.bidmachine.media3.extractor.i_2

class DataActionJob(
    private val controller: RenderingController,
    private val id: String?,
    private val callback: () -> Any?,
    completion: Continuation<Any?>?,
    private val data: i_2?,
    private val onDone: () -> Any?,
    private val kind: Int
) : ContextFunctionalContinuation(2, completion), (Any?, Any?) -> Any? {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? =
        DataActionJob(controller, id, callback, completion, data, onDone, kind)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<Any?>) as DataActionJob).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        label = 1
        Results.throwOnFailure(result)
        val states = controller.stateManager.states
        if (kind == 0) states[id] = data else states.remove(id)
        callback()
        return Unit
    }
}
