package app.ui.listeners

import com.talsanix.fhfusheng.R
import com.talsanix.fhfusheng.home.PhotoActivity
import com.talsanix.fhfusheng.home.data.WeatherData
import kotlinx.coroutines.CoroutineScope
import weather.WeatherService

// ------------------------------
// Asks the weather service (its address is the camera_weather_service setting) for the weather
// at the photo screen's location; null when the location is unknown or the service has no answer
// ------------------------------
class LoadWeatherLambda(
    private val activity: PhotoActivity
) : suspend (CoroutineScope) -> WeatherData? {

    override suspend fun invoke(scope: CoroutineScope): WeatherData? {
        // An empty or unparseable coordinate means the location is unknown, so no request is made.
        val longitude = activity.longitude.toDoubleOrNull() ?: return null
        val latitude = activity.latitude.toDoubleOrNull() ?: return null
        // Longitude goes before latitude, in that argument order.
        return WeatherService(activity.getString(R.string.camera_weather_service)).now(longitude, latitude)
    }
}
