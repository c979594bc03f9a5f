package callback

import android.content.Intent
import app.functional.NullaryFunction
import app.startup.AppInitializer
import com.talsanix.fhfusheng.MainActivity
import com.talsanix.fhfusheng.activity.SplashActivity
import com.talsanix.fhfusheng.dialog.AgreementConfirmDialog
import com.talsanix.fhfusheng.guide.GuideActivity
import prefs.AppPrefs

/**
 * Splash callbacks by code: 0 agree, 1 refuse (leave the app), 3 disagree (ask again in the
 * confirm dialog), 4 splash ad finished (guide on the first run, else the main screen).
 */
class SplashCallback(private val activity: SplashActivity, private val code: Int) : NullaryFunction {

    override fun invoke(): Any? {
        // Codes other than 0, 3 and 4, including 1 and 2, close the splash.
        when (code) {
            0 -> {
                // The agreement is stored and initFlag set before the ad shows, so both hold
                // during and after it.
                AppPrefs.sp.edit().putBoolean("show_agreement", true).apply()
                AppInitializer.initFlag = true
                activity.showSplashAd()
            }
            // Each dialog button gets its own callback: agree runs code 0, refuse runs code 1,
            // which finishes.
            3 -> AgreementConfirmDialog.Companion.showConfirmDialog(
                activity.supportFragmentManager, SplashCallback(activity, 0), SplashCallback(activity, 1)
            )
            4 -> {
                // The guide is shown once: "guide_shown" records that it has been started.
                val firstRun = !AppPrefs.sp.getBoolean("guide_shown", false)
                if (firstRun) {
                    // Marked before the guide starts, so a guide that is quit early is still not
                    // shown again.
                    AppPrefs.sp.edit().putBoolean("guide_shown", true).apply()
                }
                val next = if (firstRun) GuideActivity::class.java else MainActivity::class.java
                activity.startActivity(Intent(activity, next))
                // Finished so that back from the next screen does not return to the splash.
                activity.finish()
            }
            else -> activity.finish()
        }
        return Unit
    }
}
