// Controls one rendered ad: the state of its elements, and the caller's listener if there is one.
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.state.StateManager

class RenderingController(@JvmField val stateManager: StateManager, @JvmField val listener: ControllerListener?)
