/*
 * Turns events and actions into EventTask lists and runs them through launch. launch passes a
 * DispatchCoroutine to ScopeBuilders.launch with the scope and the background dispatcher, while dispatchAll
 * passes a DispatchJob with the main dispatcher. Events become kind 0 tasks in dispatchSequence,
 * and EventTask calls dispatchEach back to run each event's action lists. EventTask reads
 * groupManager and renderer from this object while it executes.
 */
package io.bidmachine.rendering.internal.event;

import app.coroutines.CoroutineScope;

import kotlin.collections.CollectionsKt;

import io.bidmachine.rendering.internal.DispatchersProvider;
import io.bidmachine.rendering.internal.controller.DispatchJob;
import io.bidmachine.rendering.internal.groups.GroupManager;
import io.bidmachine.rendering.internal.state.StateScope;
import io.bidmachine.rendering.model.Action;
import io.bidmachine.rendering.model.Event;
import io.bidmachine.rendering.model.EventEnvironment;
import io.bidmachine.rendering.model.ExecutionMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class EventDispatcher {
    public final String tag;
    public final GroupManager groupManager;
    public final io.bidmachine.media3.extractor.i_2 renderer;
    public final CoroutineScope scope;
    public final DispatchersProvider dispatcher;
    public final Map handlers;

    public static final void dispatchSequence(EventDispatcher eventDispatcher, EventEnvironment environment, List events, List actions) {
        ExecutionMode sequence = ExecutionMode.Sequence;
        ArrayList tasks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(events, 10));
        // Each event gets a kind 0 task, so its group check happens when the task runs, not here.
        for (Event event : (List<Event>) events) {
            tasks.add(new EventTask(eventDispatcher, event, environment, actions, 0));
        }
        // Events run in Sequence mode with the shared EventCompletions.SEQUENCE callback.
        eventDispatcher.launch(sequence, tasks, EventCompletions.SEQUENCE);
    }

    public final void dispatchAll(EventEnvironment environment, Object events, List actions) {
        Objects.requireNonNull(environment);
        app.coroutines.ScopeBuilders.launch(this.scope, this.dispatcher.main(), null, new DispatchJob(this, environment, events, actions, null), 2);
    }

    /**
     * The callback is handed to DispatchCoroutine together with the tasks and mode.
     */
    public final void launch(ExecutionMode mode, List tasks, kotlin.jvm.functions.Function0 callback) {
        app.coroutines.ScopeBuilders.launch(this.scope, this.dispatcher.background(), null, new DispatchCoroutine(tasks, mode, callback, this, null), 2);
    }

    /**
     * Builds one Action task per target. All tasks share the same environment and actions list.
     */
    public final void dispatchEach(List targets, ExecutionMode mode, EventEnvironment environment, List actions, kotlin.jvm.functions.Function0 callback) {
        ArrayList tasks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(targets, 10));
        for (Action action : (List<Action>) targets) {
            tasks.add(new EventTask(this, environment, action, actions));
        }
        launch(mode, tasks, callback);
    }

    /**
     * tag, groupManager, scope and dispatcher are rejected when null through Objects.requireNonNull, while
     * renderer and handlers are stored unchecked.
     */
    public EventDispatcher(String tag, GroupManager groupManager, io.bidmachine.media3.extractor.i_2 renderer, StateScope scope, DispatchersProvider dispatcher, Map handlers) {
        Objects.requireNonNull(tag);
        Objects.requireNonNull(groupManager);
        Objects.requireNonNull(scope);
        Objects.requireNonNull(dispatcher);
        this.tag = tag;
        this.groupManager = groupManager;
        this.renderer = renderer;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.handlers = handlers;
    }
}
