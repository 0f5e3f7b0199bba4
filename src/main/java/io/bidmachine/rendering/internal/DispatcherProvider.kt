// Dispatchers of the rendering engine's media work: the main looper's, computation and IO.
package io.bidmachine.rendering.internal

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

internal val mainLooperDispatcher = Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher()

class DispatcherProvider {
    val mainDispatcher: CoroutineContext
        get() = mainLooperDispatcher

    fun computationDispatcher(): CoroutineContext = Dispatchers.Default

    fun ioDispatcher(): CoroutineContext = Dispatchers.IO
}
