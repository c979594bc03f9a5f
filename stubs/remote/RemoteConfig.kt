// Stand-in for the attribution SDK's remote settings: the settings URL points at this machine (analytics.AnalyticsReceiver).
package remote

import dispatch.CarrierConfig

object RemoteConfig {
    /** Settings server: the receiver on this machine. */
    @JvmStatic
    var baseUrl: String = analytics.AnalyticsReceiver.configUrl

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
