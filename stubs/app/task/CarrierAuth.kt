// Stand-in for the carrier one-click login / UAID SDK (China Mobile, Telecom, Unicom): no carrier service here, so no id.
package app.task

import android.content.Context

/** Answer of the carrier SDK: a status code ("41128" usable, "-11128" SDK not started yet, "11128" no channel). */
class AuthResult(@JvmField val code: String)

/** Settings of one carrier's channel. */
class ChannelConfig(@JvmField val appId: String = "", @JvmField val appKey: String = "")

/** One carrier's login channel and its last answer. */
abstract class Channel {
    @JvmField
    var result: AuthResult = AuthResult("-11128")
}

/** The channel of carrier [index] (0 mobile, 1 telecom, 2 unicom). */
class OperatorChannel(@JvmField val config: ChannelConfig, @JvmField val index: Int) : Channel()

/** Gets the channel's answer once its SDK has started. */
class ChannelInitCallback(@JvmField val task: DispatchRunnable, @JvmField val channel: Channel) {
    fun onResult(code: String) {
        channel.result = AuthResult(code)
        dispatch.TypedHandler.deliver(channel.result)
    }
}

/** Entry of the carrier SDK. */
object CarrierAuth {
    /** Per-carrier settings. */
    class Config {
        @JvmField
        var mobileConfig: Any = ChannelConfig()
        @JvmField
        var telecomConfig: Any = ChannelConfig()
        @JvmField
        var unicomConfig: Any = ChannelConfig()
    }

    @JvmField
    val config = Config()

    val channels: Map<String, Channel> by lazy { ChannelMapFactory() }

    /** "41128" when one-click login can run; here there is no carrier service, so "11128". */
    @JvmStatic
    fun checkEnvironment(context: Context): String = "11128"
}
