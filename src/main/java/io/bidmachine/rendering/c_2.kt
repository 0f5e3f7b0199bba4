// Result callback of the rendering layer: a value, or the error that stopped it.
package io.bidmachine.rendering

import io.bidmachine.util.f_2

interface c_2 {
    fun onSuccess(value: Any?)

    fun a(error: f_2)
}
