// Deferred controller call: opcode 9 hands the event in b to the controller in a.
package io.bidmachine;

import io.bidmachine.rendering.internal.controller.EventController;
import io.bidmachine.rendering.internal.event.ControllerEvent;

public final class DeferredControllerCall implements Runnable {

    private final int opcode;
    private final Object a;
    private final Object b;

    public DeferredControllerCall(int opcode, Object a, Object b) {
        this.opcode = opcode;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (opcode == 9) {
            ((EventController) a).a((ControllerEvent) b);
        }
    }
}
