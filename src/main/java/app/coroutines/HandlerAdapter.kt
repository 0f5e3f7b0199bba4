/*
 * Function wrapper whose invoke passes its Throwable argument, which may be null, to onCancelled
 * on the JobNode receiver and then returns unit. A receiver that is not a JobNode throws
 * ClassCastException.
 */
package app.coroutines

class HandlerAdapter(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val cause = p1 as Throwable?
        (receiver as JobNode).onCancelled(cause)
        return Unit
    }
}
