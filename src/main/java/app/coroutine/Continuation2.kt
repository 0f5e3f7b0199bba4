package app.coroutine

typealias Continuation2 = kotlin.coroutines.Continuation<Any?>
