/*
 * Converts an engaged-click context into a protobuf Value that wraps a Struct. Enum-like fields go
 * in as their wire strings, and numeric fields as numbers.
 */
package io.bidmachine

import app.structs.StructFields
import com.google.protobuf.Struct
import com.google.protobuf.Value
import io.bidmachine.rendering.model.engagedclick.EngagedClickContext

private const val KEY_ENGAGED_CLICK_CONTEXT = "engaged_click_context"
private const val KEY_ACTION = "action"
private const val KEY_CREATIVE_PROFILE = "creative_profile"
private const val KEY_PROFILE_SOURCE = "profile_source"
private const val KEY_INTERACTION_DURATION_MS = "interaction_duration_ms"
private const val KEY_DIFF_SCORE = "diff_score"
private const val KEY_AMBIENT_DIFF = "ambient_diff"

internal fun EngagedClickContext.toContextValue(): Value? {
    return try {
        val contextStruct = Struct.newBuilder()
        StructFields.putString(contextStruct, KEY_ACTION, action.wireValue())
        StructFields.putString(contextStruct, KEY_CREATIVE_PROFILE, creativeProfile.wireValue())
        StructFields.putString(contextStruct, KEY_PROFILE_SOURCE, profileSource.wireValue())
        StructFields.putNumber(contextStruct, KEY_INTERACTION_DURATION_MS, interactionDurationMs)
        // The two scores are optional. When null, their keys are left out rather than written as
        // null.
        diffScore?.let { StructFields.putNumber(contextStruct, KEY_DIFF_SCORE, it.toDouble()) }
        ambientDiff?.let { StructFields.putNumber(contextStruct, KEY_AMBIENT_DIFF, it.toDouble()) }
        Value.newBuilder().setStructValue(contextStruct).build()
    } catch (throwable: Throwable) {
        null
    }
}
