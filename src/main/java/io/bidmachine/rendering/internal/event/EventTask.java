/*
 * Runs one step of event handling, and kind chooses the step. Kind 0 checks the event's groups
 * against the GroupManager. If the event may run, kind 0 launches kinds 1, 2 and 3 as a sequence
 * through the handler, so pre-actions, main actions and post-actions run in that order. Kinds 1 to
 * 3 each turn one action list into Action tasks through dispatchEach. Those tasks take the default
 * branch, which routes a single Action by its type to a renderer method, a scheduled controller
 * job or the controller listener. Completion flows back by wrapping the caller's ResumeListener in
 * an EventCompletion tagged with the kind.
 */
package io.bidmachine.rendering.internal.event;

import kotlin.collections.CollectionsKt;

import io.bidmachine.MessageProvider;
import io.bidmachine.iab.mraid.IdMessageProvider;
import io.bidmachine.rendering.internal.controller.ControllerJob;
import io.bidmachine.rendering.internal.controller.ControllerListener;
import io.bidmachine.rendering.internal.controller.DataActionJob;
import io.bidmachine.rendering.internal.controller.RenderingController;
import io.bidmachine.rendering.internal.groups.GroupManager;
import io.bidmachine.rendering.internal.state.StateManager;
import io.bidmachine.rendering.model.Action;
import io.bidmachine.rendering.model.ActionType;
import io.bidmachine.rendering.model.AppearanceData;
import io.bidmachine.rendering.model.Event;
import io.bidmachine.rendering.model.EventEnvironment;
import io.bidmachine.rendering.model.ExecutionMode;
import io.bidmachine.util.EventParam;

import java.util.List;
import java.util.Objects;

import p3.a2_2;

public final class EventTask {

    /**
     * Kinds 0 to 3 expect an Event in target. Any other value takes the default branch, which
     * casts target to Action.
     */
    public final int kind;
    public final EventDispatcher handler;
    public final EventEnvironment environment;
    /**
     * Holds an Event or an Action depending on kind, and execute casts it without checking. The
     * two constructors keep kind and target type matched.
     */
    public final Object target;
    /**
     * Passed through unchanged to nested tasks and to renderer calls. Case 21 accepts a null list
     * here.
     */
    public final List actions;

    /**
     * innerListener is completed directly when the event is skipped. Otherwise it is wrapped in an
     * EventCompletion whose second argument is the branch's kind, or 4 for actions.
     */
    public final void execute(ResumeListener innerListener) {
        switch (kind) {
            case 0: {
                EventDispatcher dispatcher = this.handler;
                Event event = (Event) this.target;
                EventEnvironment environment = this.environment;
                List actions = this.actions;
                // Objects.requireNonNull throws NullPointerException, so these calls reject a null
                // event or environment before any work starts.
                Objects.requireNonNull(event);
                Objects.requireNonNull(environment);
                GroupManager groupManager = dispatcher.groupManager;
                List groups = event.groups;
                Objects.requireNonNull(groupManager);
                Objects.requireNonNull(groups);
                // the event runs when it has no groups or one of its groups is "default" or active
                boolean active;
                // The inner block locks the same monitor again, which Java allows because
                // intrinsic locks are reentrant. For example, groups ["a","b"] with active set
                // {"b"}: "a" fails both tests, "b" is contained, so active becomes true and the
                // loop breaks. An empty group list skips the loop and leaves active true.
                synchronized (groupManager.activeGroups) {
                    active = true;
                    if (!groups.isEmpty()) {
                        active = false;
                        for (Object element : groups) {
                            String group = (String) element;
                            Objects.requireNonNull(group);
                            boolean matches;
                            synchronized (groupManager.activeGroups) {
                                matches = group.equals("default") || groupManager.activeGroups.contains(group);
                            }
                            if (matches) {
                                active = true;
                                break;
                            }
                        }
                    }
                }
                if (active) {
                    EventCompletion eventCompletion = new EventCompletion(innerListener, 0);
                    // Sequence mode makes the phase tasks for kinds 1, 2 and 3 run one after
                    // another. They share the same event, environment and actions.
                    dispatcher.launch(ExecutionMode.Sequence,
                            CollectionsKt.listOf(new EventTask[]{new EventTask(dispatcher, event, environment, actions, 1),
                                    new EventTask(dispatcher, event, environment, actions, 2),
                                    new EventTask(dispatcher, event, environment, actions, 3)}), eventCompletion);
                } else {
                    innerListener.complete();
                }
                return;
            }
            case 1: {
                EventDispatcher dispatcher = this.handler;
                Event event = (Event) this.target;
                EventEnvironment environment = this.environment;
                List actions = this.actions;
                Objects.requireNonNull(event);
                Objects.requireNonNull(environment);
                // Pre-actions always run in Parallel, whatever mode the event declares.
                dispatcher.dispatchEach(event.preActions, ExecutionMode.Parallel, environment, actions, new EventCompletion(innerListener, 1));
                return;
            }
            case 2: {
                EventDispatcher dispatcher = this.handler;
                Event event = (Event) this.target;
                EventEnvironment environment = this.environment;
                List actions = this.actions;
                Objects.requireNonNull(event);
                Objects.requireNonNull(environment);
                // Only the main action list uses the event's own execution mode.
                dispatcher.dispatchEach(event.actions, event.mode, environment, actions, new EventCompletion(innerListener, 2));
                return;
            }
            case 3: {
                EventDispatcher dispatcher = this.handler;
                Event event = (Event) this.target;
                EventEnvironment environment = this.environment;
                List actions = this.actions;
                Objects.requireNonNull(event);
                Objects.requireNonNull(environment);
                // Post-actions run in Parallel, like pre-actions.
                dispatcher.dispatchEach(event.postActions, ExecutionMode.Parallel, environment, actions, new EventCompletion(innerListener, 3));
                return;
            }
            // Handles any kind other than 0 to 3, so target must be an Action here.
            default: {
                EventDispatcher dispatcher = this.handler;
                EventEnvironment environment = this.environment;
                Action action = (Action) this.target;
                List actions = this.actions;
                Objects.requireNonNull(environment);
                Objects.requireNonNull(action);
                io.bidmachine.media3.extractor.i_2 renderer = dispatcher.renderer;
                EventCompletion eventCompletion = new EventCompletion(innerListener, 4);
                ActionType actionType = action.actionType;
                String id = action.id;
                String name = action.name;
                io.bidmachine.media3.extractor.i_2 targetData = action.targetData;
                // host is the renderer's b_3 field cast to the same type. Its c field is later
                // cast to RenderingController by the controller and listener cases.
                io.bidmachine.media3.extractor.i_2 host = (io.bidmachine.media3.extractor.i_2) renderer.b_3;
                try {
                    // branches are keyed by the action type's ordinal
                    switch (actionType.ordinal()) {
                        case 0:
                            // Cases that pass eventCompletion to a renderer method leave
                            // completion to that call, and this branch does not invoke it.
                            renderer.J(actionType, environment, name, eventCompletion);
                            return;
                        case 1:
                            renderer.H(actionType, environment, name, actions, eventCompletion);
                            return;
                        case 2:
                            renderer.B(actionType, environment, name, actions, eventCompletion);
                            return;
                        case 3:
                            renderer.O(actionType, environment, targetData, eventCompletion);
                            return;
                        case 4:
                            renderer.v(actionType, environment, targetData, eventCompletion);
                            return;
                        case 5:
                            renderer.E(actionType, environment, id, actions, eventCompletion);
                            return;
                        case 6:
                            renderer.L(actionType, environment, id, actions, eventCompletion);
                            return;
                        case 7: {
                            // Cases 7, 14, 22 and 23 follow the same pattern. They call renderer.C
                            // with a message provider, then pass a ControllerJob to ScopeBuilders.launch with
                            // the controller state's scope and main dispatcher. They invoke
                            // completion right away rather than waiting on the job.
                            renderer.C(actionType, environment, new IdMessageProvider(id, 26));
                            Objects.requireNonNull(host);
                            RenderingController controller = (RenderingController) host.c;
                            StateManager state = controller.stateManager;
                            app.coroutines.ScopeBuilders.launch(state.getScope(), state.dispatchers.main(), null,
                                    new ControllerJob(controller, id, null, 2), 2);
                            eventCompletion.invoke();
                            return;
                        }
                        case 8: {
                            renderer.C(actionType, environment, new IdMessageProvider(id, 28));
                            Objects.requireNonNull(host);
                            RenderingController controller = (RenderingController) host.c;
                            StateManager state = controller.stateManager;
                            // Cases 8 and 9 give eventCompletion to the DataActionJob and do not
                            // invoke it here, so completion depends on that job.
                            app.coroutines.ScopeBuilders.launch(state.getScope(), state.dispatchers.main(), null,
                                    new DataActionJob(controller, id, eventCompletion, null, targetData, eventCompletion, 1), 2);
                            return;
                        }
                        case 9: {
                            renderer.C(actionType, environment, new IdMessageProvider(id, 19));
                            Objects.requireNonNull(host);
                            RenderingController controller = (RenderingController) host.c;
                            StateManager state = controller.stateManager;
                            app.coroutines.ScopeBuilders.launch(state.getScope(), state.dispatchers.main(), null,
                                    new DataActionJob(controller, id, eventCompletion, null, targetData, eventCompletion, 0), 2);
                            return;
                        }
                        case 10:
                            renderer.I(actionType, environment, id, actions, eventCompletion);
                            return;
                        case 11:
                            renderer.G(actionType, environment, id, name, eventCompletion);
                            return;
                        case 12:
                            renderer.P(actionType, environment, id, name, eventCompletion);
                            return;
                        case 13:
                            renderer.A(actionType, environment, id, name, actions, eventCompletion);
                            return;
                        case 14: {
                            renderer.C(actionType, environment, new ActionMessageProvider(id, 2));
                            Objects.requireNonNull(host);
                            RenderingController controller = (RenderingController) host.c;
                            StateManager state = controller.stateManager;
                            app.coroutines.ScopeBuilders.launch(state.getScope(), state.dispatchers.main(), null,
                                    new ControllerJob(controller, id, null, 3), 2);
                            eventCompletion.invoke();
                            return;
                        }
                        case 15:
                            renderer.K(actionType, environment, id, name, eventCompletion);
                            return;
                        case 16:
                            renderer.x(actionType, environment, name, eventCompletion);
                            return;
                        case 17:
                            renderer.F(actionType, environment, name, eventCompletion);
                            return;
                        case 18: {
                            renderer.C(actionType, environment, null);
                            Objects.requireNonNull(host);
                            ControllerListener controllerListener = ((RenderingController) host.c).listener;
                            // Without a listener, completion is invoked at once, so expand still
                            // finishes the task.
                            if (controllerListener != null) {
                                controllerListener.expand(targetData, eventCompletion);
                            } else {
                                eventCompletion.invoke();
                            }
                            return;
                        }
                        case 19: {
                            renderer.C(actionType, environment, null);
                            Objects.requireNonNull(host);
                            ControllerListener controllerListener = ((RenderingController) host.c).listener;
                            // Same as expand: with no listener, the task completes immediately.
                            if (controllerListener != null) {
                                controllerListener.collapse(targetData, eventCompletion);
                            } else {
                                eventCompletion.invoke();
                            }
                            return;
                        }
                        case 20:
                            // The message goes to a2_2.b only when the flag a2_2.c is set. The
                            // action does nothing else but complete.
                            if (a2_2.c) {
                                a2_2.b("Event", "RequestPermission task must not be executed with other tasks! Check integration!", true);
                            }
                            eventCompletion.invoke();
                            return;
                        case 21: {
                            EventParam param = null;
                            // Only the first element of actions is used, and only if it is an
                            // EventParam. For example, a null list or a first element of another
                            // type leaves param null, and reportClick still receives that null.
                            Object first = actions != null ? CollectionsKt.firstOrNull(actions) : null;
                            if (first instanceof EventParam) {
                                param = (EventParam) first;
                            }
                            renderer.C(actionType, environment, new MessageProvider(param, 14));
                            // Appearance data is derived from the whole actions list, not only its
                            // first element.
                            AppearanceData appearanceData = io.bidmachine.media3.extractor.i_2.t(actions);
                            Objects.requireNonNull(host);
                            ControllerListener controllerListener = ((RenderingController) host.c).listener;
                            if (controllerListener != null) {
                                controllerListener.reportClick(param, appearanceData);
                            }
                            // Completion here is invoked whether or not a listener was present.
                            eventCompletion.invoke();
                            return;
                        }
                        case 22: {
                            renderer.C(actionType, environment, new IdMessageProvider(id, 25));
                            Objects.requireNonNull(host);
                            RenderingController controller = (RenderingController) host.c;
                            StateManager state = controller.stateManager;
                            app.coroutines.ScopeBuilders.launch(state.getScope(), state.dispatchers.main(), null,
                                    new ControllerJob(controller, id, null, 1), 2);
                            eventCompletion.invoke();
                            return;
                        }
                        case 23: {
                            renderer.C(actionType, environment, new IdMessageProvider(id, 24));
                            Objects.requireNonNull(host);
                            RenderingController controller = (RenderingController) host.c;
                            StateManager state = controller.stateManager;
                            app.coroutines.ScopeBuilders.launch(state.getScope(), state.dispatchers.main(), null,
                                    new ControllerJob(controller, id, null, 0), 2);
                            eventCompletion.invoke();
                            return;
                        }
                        case 24:
                            renderer.y(actionType, environment, id, name, targetData, eventCompletion);
                            return;
                        case 25:
                            renderer.z(actionType, environment, id, name, eventCompletion);
                            return;
                        // An ordinal with no case returns without invoking eventCompletion.
                        default:
                            return;
                    }
                } catch (Throwable e) {
                    // A throwable from any branch goes to a2_2.f, then completion is attempted so
                    // the listener can still be resumed. A second throwable from invoke is
                    // swallowed.
                    a2_2.f(e);
                    try {
                        eventCompletion.invoke();
                    } catch (Throwable ignored) {
                    }
                }
                return;
            }
        }
    }

    /**
     * Fixes kind at 4, which execute routes to the default Action branch.
     */
    public EventTask(EventDispatcher handler, EventEnvironment environment, Action target, List actions) {
        this.kind = 4;
        this.handler = handler;
        this.environment = environment;
        this.target = target;
        this.actions = actions;
    }

    /**
     * Use kind 0 to start the group check and the three phases. Kinds 1 to 3 are the phases
     * themselves and are created by kind 0.
     */
    public EventTask(EventDispatcher handler, Event target, EventEnvironment environment, List actions, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.target = target;
        this.environment = environment;
        this.actions = actions;
    }
}
