// Deferred controller call: opcode 9 hands the event in b to the controller in a.
package io.bidmachine;

import io.bidmachine.rendering.internal.controller.d;
import io.bidmachine.rendering.internal.event.f_2;

public final class q_2 implements Runnable {

    private final int opcode;
    private final Object a;
    private final Object b;

    public q_2(int opcode, Object a, Object b) {
        this.opcode = opcode;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (opcode == 9) {
            ((d) a).a((f_2) b);
        }
    }
}
