// Stand-in for the carrier UAID collection manager of the attribution SDK: keeps the settings it is given.
package dispatch

import remote.RemoteConfig

/** One carrier's collection settings. */
class CarrierConfig {
    @JvmField var enabled = false
    @JvmField var timeout: Long = 0
}

object UaidManager {
    @JvmStatic
    var config: RemoteConfig.UaidConfig? = null

    @JvmStatic
    fun updateConfig(config: RemoteConfig.UaidConfig) {
        this.config = config
    }
}
