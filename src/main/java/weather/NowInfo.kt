package weather

import androidx.annotation.Keep

/** The "now" block of a weather answer: temperature (°C), wind and air pressure (hPa). */
@Keep
data class NowInfo(
    var temperature: String? = null,
    var wind: String? = null,
    var pressure: String? = null
)
