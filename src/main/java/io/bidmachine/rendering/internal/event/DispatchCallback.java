/*
 * Function callback that receives a list of events, falls back to defaultEvents when the argument
 * is null, and runs them in sequence through EventDispatcher.dispatchSequence.
 */
package io.bidmachine.rendering.internal.event;

import kotlin.Unit;

import io.bidmachine.rendering.model.EventEnvironment;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class DispatchCallback implements Function1 {
    public final EventDispatcher dispatcher;
    public final EventEnvironment environment;
    public final List defaultEvents;
    public final List actions;

    @Override
    public final Object invoke(Object p1) {
        List list = (List) p1;
        // Only null triggers the fallback. An empty list is passed on as is and produces no tasks.
        List events = list == null ? defaultEvents : list;
        EventDispatcher.dispatchSequence(dispatcher, environment, events, actions);
        return Unit.INSTANCE;
    }

    public DispatchCallback(EventDispatcher dispatcher, EventEnvironment environment, List defaultEvents, List actions) {
        Objects.requireNonNull(environment);
        Objects.requireNonNull(defaultEvents);
        this.dispatcher = dispatcher;
        this.environment = environment;
        this.defaultEvents = defaultEvents;
        this.actions = actions;
    }
}
