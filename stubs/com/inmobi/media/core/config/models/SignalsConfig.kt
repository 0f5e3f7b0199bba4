// Stand-in for the InMobi SDK's signals config with its synapse collector settings.
package com.inmobi.media.core.config.models

class SignalsConfig {
  class SynapseCollectorConfig
}
