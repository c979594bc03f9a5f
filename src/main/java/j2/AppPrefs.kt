package j2

import android.content.SharedPreferences

/** prefs.AppPrefs.sp under the name the image preview uses. */
object AppPrefs {
    val sp: SharedPreferences get() = prefs.AppPrefs.sp
}
