package util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Day format of the check-in dates kept in "card_list".
 */
object DateFormats {
    @JvmField
    val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
}
