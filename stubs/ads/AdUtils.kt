// Stand-in for the ad SDK: the splash shows no ad and ends through its callback; the banner shows nothing.
package ads

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.functional.NullaryFunction

object AdUtils {

    @JvmStatic
    var enabled = true

    /** No ad to show: the callback runs once the current main-thread work is done. */
    @JvmStatic
    fun showSplash(timeoutMs: Long, container: ViewGroup, callback: NullaryFunction) {
        Handler(Looper.getMainLooper()).post { callback.invoke() }
    }

    @JvmStatic
    fun loadBanner(container: ViewGroup) {
    }
}
