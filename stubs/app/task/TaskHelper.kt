// Stand-in for the OAID SDK's device id helper: there is no maker id service here, so no id.
package app.task

import android.app.Application
import android.content.Context

class TaskHelper(@JvmField val kind: Int) {
    @JvmField
    var application: Application? = null

    @JvmField
    var deviceId: String? = null

    companion object {
        /** The device id the maker service has stored; none here. */
        @JvmStatic
        fun readDeviceId(context: Context?): String? = null

        /** Asks the maker service for an id; there is none here, so the helper keeps none. */
        @JvmStatic
        fun requestDeviceId(application: Application, helper: TaskHelper) {
            helper.deviceId = null
        }
    }
}
