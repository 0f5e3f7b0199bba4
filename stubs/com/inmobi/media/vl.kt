// Stand-in for the InMobi SDK's signal collector.
package com.inmobi.media

import android.content.Context
import com.inmobi.media.core.config.models.SignalsConfig

fun interface vl {
  fun a(context: Context, config: SignalsConfig.SynapseCollectorConfig): Any?
}
