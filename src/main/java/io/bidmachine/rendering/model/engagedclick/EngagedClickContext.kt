/*
 * What is known about an engaged click: the user's action, the creative's profile and where that
 * profile came from, how long the interaction lasted, and the optional difference scores.
 */
package io.bidmachine.rendering.model.engagedclick

data class EngagedClickContext(
    val action: EngagedClickAction,
    val creativeProfile: CreativeProfile,
    val profileSource: ProfileSource,
    val interactionDurationMs: Double,
    val diffScore: Float?,
    val ambientDiff: Float?
)

enum class EngagedClickAction(private val wire: String) {
    Tap("tap"),
    Swipe("swipe");

    fun wireValue(): String = wire
}

enum class CreativeProfile(private val wire: String) {
    Static("static"),
    Video("video");

    fun wireValue(): String = wire
}

enum class ProfileSource(private val wire: String) {
    Server("server"),
    Local("local");

    fun wireValue(): String = wire
}
