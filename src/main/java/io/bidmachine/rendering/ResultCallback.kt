// Result callback of the rendering layer: a value, or the error that stopped it.
package io.bidmachine.rendering

import io.bidmachine.util.RenderingError

interface ResultCallback {
    fun onSuccess(value: Any?)

    fun onError(error: RenderingError)
}
