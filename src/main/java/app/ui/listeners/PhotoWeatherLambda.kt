package app.ui.listeners

import com.talsanix.fhfusheng.home.PhotoActivity
import com.talsanix.fhfusheng.home.data.WeatherData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ------------------------------
// Suspending lambda that loads the weather and shows it on the photo screen
// ------------------------------
class PhotoWeatherLambda(
    private val activity: PhotoActivity
) : suspend (CoroutineScope) -> Unit {

    /**
     * Weather loading runs on the IO dispatcher, and this function resumes on the caller's context
     * afterward, so the binding is only written after the suspension returns. A null result still
     * renders the text, with "null" in each field.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // ---- LOAD WEATHER (suspending) ----
        val weatherData: WeatherData? = withContext(Dispatchers.IO, LoadWeatherLambda(activity))

        // ---- UI UPDATE ----
        activity.viewBinding.tvWeather.text =
            "天气：${weatherData?.weather1}${weatherData?.nowinfo?.temperature}°C, ${weatherData?.nowinfo?.wind}，气压：${weatherData?.nowinfo?.pressure}"
    }
}
