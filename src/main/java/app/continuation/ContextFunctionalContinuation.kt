/*
 * Context-bound counterpart of the functional continuation base, exposing the same fixed arity.
 */
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Context-bound continuation of a suspend lambda with a fixed arity.
 */
abstract class ContextFunctionalContinuation(override val arity: Int, completion: Continuation<Any?>?) :
    ContextContinuation(completion), FunctionBase<Any?> {

    /**
     * Without a completion it prints as a lambda; with one it keeps the parent's form.
     */
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
