package app.contexts

import kotlin.coroutines.CoroutineContext

object ContextCombiner {
    @JvmStatic
    fun combine(a: CoroutineContext, b: CoroutineContext): CoroutineContext = a + b
}
