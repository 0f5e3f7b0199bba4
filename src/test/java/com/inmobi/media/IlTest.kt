/*
 * A Robolectric test that invoking Il with a context, a vl collector and a SynapseCollectorConfig
 * returns the collector's result for those same two inputs.
 */
package com.inmobi.media

import com.inmobi.media.core.config.models.SignalsConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IlTest {
  @Test
  fun returnsWhatTheCollectorGivesForContextAndConfig() {
    val context = RuntimeEnvironment.getApplication()
    val config = SignalsConfig.SynapseCollectorConfig()
    val collector = vl { c, cfg -> listOf(c, cfg) }
    // runBlocking supplies the coroutine scope that invoke receives.
    val result = runBlocking { Il(context, collector, config).invoke(this) }
    assertEquals(listOf(context, config), result)
  }
}
