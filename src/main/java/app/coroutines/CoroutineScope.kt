/*
 * A scope exposes the context that launch builds each new coroutine on.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

interface CoroutineScope {
    val coroutineContext: CoroutineContext
}
