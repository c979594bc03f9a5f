// Stand-in for the attribution SDK's remote settings: the settings URL points at this machine (property "attribution.config.url").
package remote

import dispatch.CarrierConfig

object RemoteConfig {
    /** Settings server; by default this machine. */
    @JvmStatic
    var baseUrl: String = System.getProperty("attribution.config.url", "http://127.0.0.1:8089/sdk/config")

    @JvmStatic
    var fetchTime: Long = 0

    @JvmField
    val uaidConfig = UaidConfig()

    /** Carrier id collection settings. */
    class UaidConfig {
        @JvmField var enabled = false
        @JvmField var mobile: Any = CarrierConfig()
        @JvmField var telecom: Any = CarrierConfig()
        @JvmField var unicom: Any = CarrierConfig()
    }
}
