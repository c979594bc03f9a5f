// Stand-in for the attribution SDK's logger: writes to the Android log.
package logging

import android.util.Log

object SdkLogger {
    /** When the SDK started, in ms. */
    @JvmStatic
    var startTime: Long = System.currentTimeMillis()

    @JvmStatic
    fun d(message: String) {
        Log.d("SdkLogger", message)
    }
}
