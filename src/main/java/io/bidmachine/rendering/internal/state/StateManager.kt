// State of a controller's elements by id, and the scope and dispatchers its jobs run on.
package io.bidmachine.rendering.internal.state

import io.bidmachine.rendering.internal.DispatchersProvider

import java.util.Collections

class StateManager(@JvmField val dispatchers: DispatchersProvider) {
    val scope = StateScope()

    @JvmField
    val states: MutableMap<String?, Any?> = Collections.synchronizedMap(HashMap())
}
