// Deferred controller call: opcode 9 hands the event in argument to the controller in target.
package io.bidmachine;

import io.bidmachine.rendering.internal.controller.EventController;
import io.bidmachine.rendering.internal.event.ControllerEvent;

public final class DeferredControllerCall implements Runnable {

    private final int opcode;
    private final Object target;
    private final Object argument;

    public DeferredControllerCall(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (opcode == 9) {
            ((EventController) target).handleEvent((ControllerEvent) argument);
        }
    }
}
