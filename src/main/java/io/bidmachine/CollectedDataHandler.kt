// Holds the listener that collected data is handed to.
package io.bidmachine

import app.data.CollectedData

class CollectedDataHandler(@JvmField val listener: Listener) {
    fun interface Listener {
        fun onCollected(data: CollectedData)
    }
}
