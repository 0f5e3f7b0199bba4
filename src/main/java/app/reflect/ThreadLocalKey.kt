package app.reflect

import kotlin.coroutines.CoroutineContext

/**
 * Context key identifying a [ThreadLocal].
 */
data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<CoroutineContext.Element>
