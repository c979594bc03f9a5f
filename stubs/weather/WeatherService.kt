// Stand-in for the weather service (address from the camera_weather_service setting): no network; it answers with a plain estimate for the place and time (temperature from latitude, season and local hour; sea-level standard pressure; calm wind).
package weather

import com.talsanix.fhfusheng.home.data.WeatherData
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sign

class WeatherService(val address: String) {

    fun now(longitude: Double, latitude: Double): WeatherData {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val day = utc.get(Calendar.DAY_OF_YEAR)
        // Northern summer peaks near day 196; the southern hemisphere is opposite.
        val season = cos(2 * PI * (day - 196) / 365.0) * sign(latitude)
        // Local solar hour from the longitude; the day is warmest about 15:00.
        val hour = (utc.get(Calendar.HOUR_OF_DAY) + utc.get(Calendar.MINUTE) / 60.0 + longitude / 15.0 + 24) % 24
        val daily = cos(2 * PI * (hour - 15) / 24.0)
        val temperature = (27 - 0.4 * abs(latitude) + (2 + 0.3 * abs(latitude)) * season + 4 * daily).roundToInt()
        val data = WeatherData()
        data.weather1 = if (temperature <= 0) "雪" else "晴"
        data.nowinfo = NowInfo(temperature.toString(), "无持续风向", "1013")
        return data
    }
}
