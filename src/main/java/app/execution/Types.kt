// Names of the runtime for Kotlin's own continuation and context types.
package app.execution

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

typealias SuspendContinuation = Continuation<Any?>
typealias ExecutionContext = CoroutineContext
typealias CoroutineKey = CoroutineContext.Key<CoroutineContext.Element>
