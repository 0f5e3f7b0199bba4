// A rendering controller: its sender sends payloads to its target; handleEvent handles an event (kept
// in handledEvents).
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.media3.extractor.i_2;
import io.bidmachine.rendering.internal.event.ControllerEvent;

import java.util.ArrayList;
import java.util.List;

public class EventController {

    public final Sender sender;
    public final Object target;
    public final List<ControllerEvent> handledEvents = new ArrayList<>();

    public EventController(Sender sender, Object target) {
        this.sender = sender;
        this.target = target;
    }

    public void handleEvent(ControllerEvent event) {
        handledEvents.add(event);
    }

    public interface Sender {
        void send(Object target, i_2 payload, Runnable then);
    }
}
