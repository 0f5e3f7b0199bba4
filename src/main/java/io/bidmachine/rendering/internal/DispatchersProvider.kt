// Dispatchers of event dispatch and controller jobs: the main looper's and a background pool.
package io.bidmachine.rendering.internal

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

open class DispatchersProvider {
    open fun main(): CoroutineContext = mainLooperDispatcher

    open fun background(): CoroutineContext = Dispatchers.Default
}
