// Completion of one EventTask step (kind 0 to 3 for an event's phases, 4 for an action): completes the step's listener.
package io.bidmachine.rendering.internal.event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventCompletion implements Function0<Unit> {
    public final ResumeListener listener;
    public final int kind;

    @Override
    public Unit invoke() {
        listener.complete();
        return Unit.INSTANCE;
    }

    public EventCompletion(ResumeListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
