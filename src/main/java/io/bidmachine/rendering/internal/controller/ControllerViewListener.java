// View listener that belongs to a controller.
package io.bidmachine.rendering.internal.controller;

public class ControllerViewListener {

    public final EventController controller;

    public ControllerViewListener(EventController controller) {
        this.controller = controller;
    }
}
