// Stand-in for the event report server: keeps each reported event in memory and logs it; no network.
package report

import android.util.Log

object ReportServer {

    /** Events received so far, as "package:event". */
    @JvmStatic
    val events: MutableList<String> = mutableListOf()

    @JvmStatic
    fun report(packageName: String, event: String) {
        events.add("$packageName:$event")
        Log.i("ReportServer", "event $event from $packageName")
    }
}
