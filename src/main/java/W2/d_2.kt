package W2

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object d_2 {
    // Event time format of the report.
    @JvmField
    val a: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
}
