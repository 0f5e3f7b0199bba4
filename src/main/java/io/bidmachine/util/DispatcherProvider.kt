/*
 * The SDK's coroutine dispatchers; background() runs work off the main thread.
 */
package io.bidmachine.util

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class DispatcherProvider {
    fun background(): CoroutineContext = Dispatchers.Default

    companion object {
        @JvmStatic
        val instance = DispatcherProvider()
    }
}
