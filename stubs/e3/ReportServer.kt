// Stand-in for the event report server (the API behind Helpers.reportEvent): keeps every ReportInfo it receives, in order; no network.
package e3

import com.velvivel.ctl.common.data.ReportInfo

class ReportServer private constructor() {

    /** Reports received so far. */
    @JvmField
    val received: MutableList<ReportInfo> = java.util.Collections.synchronizedList(ArrayList())

    suspend fun report(info: ReportInfo): Any? {
        received.add(info)
        return Unit
    }

    companion object {
        private val instance = ReportServer()

        @JvmStatic
        fun getInstance(): ReportServer = instance
    }
}
