// View listener that belongs to controller a.
package io.bidmachine.rendering.internal.controller;

public class ControllerViewListener {

    public final d a;

    public ControllerViewListener(d a) {
        this.a = a;
    }
}
