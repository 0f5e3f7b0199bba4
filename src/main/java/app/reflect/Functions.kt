// Function types of the runtime; a suspend block is a function of (receiver, continuation).
package app.reflect

typealias NullaryFunction = () -> Any?
typealias UnaryFunction = (Any?) -> Any?
typealias SuspendFunction = (Any?, Any?) -> Any?
