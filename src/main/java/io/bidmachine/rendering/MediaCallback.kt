// The caller's side of processing an ad's media: told the prepared media or why it failed.
package io.bidmachine.rendering

import io.bidmachine.util.LoadError

interface MediaCallback {
    fun onLoaded(value: Any?)

    fun onError(error: LoadError)
}
