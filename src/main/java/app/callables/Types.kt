package app.callables

typealias ReflectableCallable = kotlin.reflect.KCallable<*>

// Marks a property reference of the runtime.
interface ReflectableProperty
