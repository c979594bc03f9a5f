// Stand-in for the carrier one-click login SDK: starting it answers at once that no id is available.
package carrier

import android.content.Context
import app.task.ChannelInitCallback

class CarrierSdk private constructor() {
    /** Starts the SDK; there is no carrier service here, so the answer is "11128" (no id). */
    fun start(callback: ChannelInitCallback) {
        callback.onResult("11128")
    }

    companion object {
        private val instance = CarrierSdk()

        @JvmStatic
        fun getInstance(context: Context): CarrierSdk = instance
    }
}
