package X2

import android.util.Log

object a_2 {
    // Debug log of the report flow.
    @JvmStatic
    fun a(message: String) {
        Log.d("report", message)
    }
}
