// A rendering controller: k sends payloads to its target l; a handles an event (kept in m).
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.media3.extractor.i_2;
import io.bidmachine.rendering.internal.event.ControllerEvent;

import java.util.ArrayList;
import java.util.List;

public class EventController {

    public final Sender k;
    public final Object l;
    public final List<ControllerEvent> m = new ArrayList<>();

    public EventController(Sender k, Object l) {
        this.k = k;
        this.l = l;
    }

    public void a(ControllerEvent event) {
        m.add(event);
    }

    public interface Sender {
        void N(Object target, i_2 payload, Runnable then);
    }
}
