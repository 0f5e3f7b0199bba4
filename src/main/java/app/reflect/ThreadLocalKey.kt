package app.reflect

import app.execution.CoroutineKey

/**
 * Context key identifying a [ThreadLocal].
 */
data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : CoroutineKey
