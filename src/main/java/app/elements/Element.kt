package app.elements

typealias Element = kotlin.coroutines.CoroutineContext.Element
