// Stand-in for the OAID (advertising id) SDKs of the phone makers: no maker id service here, so no id.
package oaid

import android.content.Context
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

/** Where an OAID comes from (a maker's provider or service). */
interface OaidSource {
    fun getOaid(context: Context): OaidResult?
    fun isSupported(context: Context): Boolean
}

/** The OAID source of this device ([kind] 0: the maker's default). No maker service here: none is supported. */
fun OaidSource(context: Context, kind: Int): OaidSource = DeviceOaidSource(context.applicationContext, kind)

class DeviceOaidSource(@JvmField val context: Context, @JvmField val kind: Int) : OaidSource {
    override fun getOaid(context: Context): OaidResult? = null
    override fun isSupported(context: Context): Boolean = false
}

/** An OAID answer and how it was obtained. */
class OaidResult(@JvmField val kind: Int = 0) {
    @JvmField var value: String? = null
    @JvmField var id: String? = null
    @JvmField var reqId: String? = null
    @JvmField var isTrackLimited: Boolean = false
    @JvmField var takeMs: Long = 0
    @JvmField var time: Long = 0
    @JvmField var queryTimes: Int = 0
    @JvmField var hwIdVersionCode: Long = 0
    @JvmField var errorMsg: String? = null
}

/** Fetches the OAID once from [source]; [enabled] only when the device supports it. */
class OaidFetcher(@JvmField val source: OaidSource) {
    @JvmField val enabled: Boolean = (source as? DeviceOaidSource)?.let { source.isSupported(it.context) } ?: false
    @JvmField val started: Any = AtomicBoolean(false)
    @JvmField var future: Any? = null
    @JvmField @Volatile var result: Any? = null
    @JvmField val provider: Any? = source

    companion object {
        /** Puts the value when it is not null. */
        @JvmStatic
        fun put(map: HashMap<String, String?>, key: String, value: String?) {
            if (value != null) map[key] = value
        }
    }
}

/** The fetch itself: asks the source and keeps the answer on the fetcher. */
class OaidFetchTask(private val fetcher: OaidFetcher) : Callable<OaidResult?> {
    override fun call(): OaidResult? {
        val start = System.currentTimeMillis()
        val context = (fetcher.source as? DeviceOaidSource)?.context ?: return null
        val result = fetcher.source.getOaid(context) ?: OaidResult()
        result.id = result.value
        result.time = System.currentTimeMillis()
        result.takeMs = result.time - start
        result.queryTimes = 1
        fetcher.result = result
        return result
    }
}
