/*
 * Main-thread block of EventDispatcher.dispatchAll: runs the events in sequence. invoke builds a
 * fresh job through create and runs it once with the unit value.
 */
package io.bidmachine.rendering.internal.controller

import app.continuation.ContextFunctionalContinuation
import kotlin.coroutines.Continuation

import app.continuation.Results
import io.bidmachine.rendering.internal.event.EventDispatcher
import io.bidmachine.rendering.model.EventEnvironment

/**
 * Runs on the main thread as a two-argument function, so invoke can be handed a value and a
 * completion and still produce one fresh job per call.
 */
class DispatchJob(
    private val dispatcher: EventDispatcher,
    private val environment: EventEnvironment,
    private val events: Any?,
    private val actions: List<*>?,
    completion: Continuation<Any?>?
) : ContextFunctionalContinuation(2, completion), (Any?, Any?) -> Any? {
    /**
     * Guards against running the body twice: 0 before the first invokeSuspend, 1 after it starts.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? =
        DispatchJob(dispatcher, environment, events, actions, completion)

    /**
     * create ignores value; completion must be a Continuation, otherwise the cast throws
     * ClassCastException.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<Any?>) as DispatchJob).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            // A job that reaches here with label 1 has already run, so resuming it fails instead
            // of dispatching the same events twice.
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        label = 1
        Results.throwOnFailure(result)
        // events must be a List, otherwise the cast throws ClassCastException; actions may be null
        // and is passed on as it is.
        EventDispatcher.dispatchSequence(dispatcher, environment, events as List<*>, actions)
        return Unit
    }
}
