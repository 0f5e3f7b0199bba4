/*
 * Property reference bound to a receiver. Its value is worked out on each read as the simple name
 * of the receiver's runtime class.
 */
package app.reflect

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KCallable

/**
 * Bound property reference that yields the simple class name of its receiver.
 */
class SimpleNameReference(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference0Impl(receiver, owner, name, signature, flags) {

    /**
     * Returns itself, so no separate reflected object is built.
     */
    override fun computeReflected(): KCallable<*> = this

    override fun invoke(): Any? {
        return get()
    }

    override fun get(): Any? {
        return receiver.javaClass.simpleName
    }
}
