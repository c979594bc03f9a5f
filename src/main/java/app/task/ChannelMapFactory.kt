/*
 * Builds a new ordered map of three OperatorChannel entries on each call, from the configs in
 * CarrierAuth.config.
 */
package app.task

import java.util.LinkedHashMap

/** Builds the carrier channels, keyed by the carrier code "1", "2" and "3". */
object ChannelMapFactory : () -> LinkedHashMap<String, Channel> {

    override fun invoke(): LinkedHashMap<String, Channel> {
        val config = CarrierAuth.config
        // Keys "1" to "3" get indexes 0 to 2 in order, and any config that is not a ChannelConfig
        // makes its cast throw.
        return linkedMapOf(
            "1" to OperatorChannel(
                config.mobileConfig as ChannelConfig,
                0
            ),
            "2" to OperatorChannel(
                config.telecomConfig as ChannelConfig,
                1
            ),
            "3" to OperatorChannel(
                config.unicomConfig as ChannelConfig,
                2
            )
        )
    }
}
