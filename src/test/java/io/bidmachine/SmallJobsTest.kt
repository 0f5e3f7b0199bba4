/*
 * Small checks: the AdsType ids run 0 to 3 in declaration order. TimestampComparator sorts exit
 * records by ascending timestamp, and equal stamps compare as 0. EngagedClickContext becomes a
 * protobuf struct of lowercase names and numbers, and null scores are left out.
 */
package io.bidmachine

import io.bidmachine.rendering.model.engagedclick.CreativeProfile
import io.bidmachine.rendering.model.engagedclick.EngagedClickAction
import io.bidmachine.rendering.model.engagedclick.EngagedClickContext
import io.bidmachine.rendering.model.engagedclick.ProfileSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder

@RunWith(RobolectricTestRunner::class)
class SmallJobsTest {
    @Test
    fun adsTypeIds() {
        assertEquals(listOf(0, 1, 2, 3), AdsType.values().map { it.adsTypeId })
    }

    @Test
    fun timestampOrder() {
        // Two records share timestamp 10, and exits[1] and exits[3] are that pair, so the tie case
        // is tested.
        val exits = listOf(30L, 10L, 20L, 10L).map { ApplicationExitInfoBuilder.newBuilder().setTimestamp(it).build() }
        assertEquals(listOf(10L, 10L, 20L, 30L), exits.sortedWith(TimestampComparator()).map { it.timestamp })
        assertEquals(0, TimestampComparator<Any>().compare(exits[1], exits[3]))
    }

    @Test
    fun engagedClickValue() {
        // The floats 0.5 and 2 are exact in binary, so after widening to double they compare with
        // a delta of 0.
        val full = EngagedClickContext(EngagedClickAction.Swipe, CreativeProfile.Video, ProfileSource.Server, 1500.0, 0.5f, 2f)
            .toContextValue()!!.structValue.fieldsMap
        assertEquals("swipe", full["action"]!!.stringValue)
        assertEquals("video", full["creative_profile"]!!.stringValue)
        assertEquals("server", full["profile_source"]!!.stringValue)
        assertEquals(1500.0, full["interaction_duration_ms"]!!.numberValue, 0.0)
        assertEquals(0.5, full["diff_score"]!!.numberValue, 0.0)
        assertEquals(2.0, full["ambient_diff"]!!.numberValue, 0.0)
        // The null diff and ambient scores remove those keys, while the zero duration is still
        // written.
        val noScores = EngagedClickContext(EngagedClickAction.Tap, CreativeProfile.Static, ProfileSource.Local, 0.0, null, null)
            .toContextValue()!!.structValue.fieldsMap
        assertEquals(setOf("action", "creative_profile", "profile_source", "interaction_duration_ms"), noScores.keys)
    }
}
