// Shared completions of event dispatch: SEQUENCE ends a dispatched sequence with nothing more to do.
package io.bidmachine.rendering.internal.event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventCompletions {
    public static final Function0<Unit> SEQUENCE = () -> Unit.INSTANCE;
}
