/*
 * Base for suspend-lambda continuations that also act as function objects with a fixed arity.
 */
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Continuation of a suspend lambda with a fixed arity.
 */
abstract class FunctionalContinuation(override val arity: Int, completion: Continuation<Any?>?) :
    BaseContinuation(completion), FunctionBase<Any?> {

    /**
     * Without a completion it prints as a lambda; with one it keeps the parent's form.
     */
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
