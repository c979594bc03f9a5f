package X2

import android.util.Log

object ReportLog {
    // Debug log of the report flow.
    @JvmStatic
    fun log(message: String) {
        // All report messages share the tag "report" for filtering in logcat.
        Log.d("report", message)
    }
}
