package W2

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The default locale is captured once, when this object loads.
 */
object ReportFormats {
    // Event time format of the report.
    @JvmField
    val eventTime: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
}
