/*
 * A rendering event and what it runs: the groups that allow it, its pre-, main and post-action
 * lists and the mode of the main list; an action's type, target id and name, and its data.
 */
package io.bidmachine.rendering.model

import io.bidmachine.media3.extractor.i_2

class Event(
    @JvmField val groups: List<String>,
    @JvmField val preActions: List<Action>,
    @JvmField val actions: List<Action>,
    @JvmField val postActions: List<Action>,
    @JvmField val mode: ExecutionMode
)

class Action(
    @JvmField val actionType: ActionType,
    @JvmField val id: String?,
    @JvmField val name: String?,
    @JvmField val targetData: i_2?
)

enum class ExecutionMode {
    Sequence,
    Parallel
}

// Where an event happens; handed through to the renderer.
class EventEnvironment

// How an ad looked when it was clicked, taken from the click's parameters.
class AppearanceData(@JvmField val params: List<*>?)
