/*
 * Single-argument function object whose behaviour is picked by a variant number fixed at
 * construction. The two shared instances differ only in that number.
 */
package app.functions

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

/**
 * Function objects selected by [variant]; variant 0 maps an [CoroutineContext.Element] to its class name.
 */
class ClassNameFunction(arity: Int, private val variant: Int) : Lambda<Any?>(arity),
    (Any?) -> Any? {

    companion object {
        @JvmField
        val NAME_MAPPER = ClassNameFunction(1, 0)

        @JvmField
        val NAME_MAPPER_ALT = ClassNameFunction(1, 1)
    }

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            // Throws ClassCastException when the argument is not an Element.
            0 -> (p1 as CoroutineContext.Element).javaClass.name
            else -> throw IllegalStateException(p1.toString())
        }
    }
}
