// View listener that belongs to controller a.
package io.bidmachine.rendering.internal.controller;

public class ControllerViewListener {

    public final EventController a;

    public ControllerViewListener(EventController a) {
        this.a = a;
    }
}
