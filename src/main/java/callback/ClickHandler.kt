package callback

import android.view.View
import com.talsanix.fhfusheng.activity.SettingsActivity
import util.AppHelper

/**
 * Settings clicks: 0 closes the screen, 1 clears the cache folders and shows the new size.
 */
class ClickHandler(private val activity: SettingsActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> activity.finish()
            else -> {
                // Only folder contents are deleted and the cache folders stay; externalCacheDir
                // can be null, hence listOfNotNull.
                listOfNotNull(activity.cacheDir, activity.externalCacheDir).forEach { dir ->
                    dir.listFiles()?.forEach { it.deleteRecursively() }
                }
                activity.binding.cacheText.text = AppHelper.getCacheSize(activity) + "MB"
            }
        }
    }
}
