// Stand-in for the InMobi SDK's signal collection entry: runs the collector over the config.
package com.inmobi.media

import android.content.Context
import com.inmobi.media.core.config.models.SignalsConfig

object Ll {
  @JvmStatic
  fun a(context: Context, collector: vl, config: SignalsConfig.SynapseCollectorConfig): Any? =
    collector.a(context, config)
}
