package util

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.view.View

/** prefs.AppPrefs under the names the editors' save tasks use. */
object AppPrefs {
    /** Java reads this as a static field; every call goes on to the current prefs.AppPrefs.sp. */
    @JvmField
    val sp: SharedPreferences = CurrentPrefs

    @JvmStatic
    fun saveBitmapToFile(bitmap: Bitmap, context: Context, name: String): String =
        prefs.AppPrefs.saveBitmap(bitmap, context, name)

    @JvmStatic
    fun getViewBitmap(view: View): Bitmap = prefs.AppPrefs.captureView(view)

    private object CurrentPrefs : SharedPreferences {
        private val current: SharedPreferences get() = prefs.AppPrefs.sp
        override fun getAll(): MutableMap<String, *> = current.all
        override fun getString(key: String?, defValue: String?): String? = current.getString(key, defValue)
        override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
            current.getStringSet(key, defValues)
        override fun getInt(key: String?, defValue: Int): Int = current.getInt(key, defValue)
        override fun getLong(key: String?, defValue: Long): Long = current.getLong(key, defValue)
        override fun getFloat(key: String?, defValue: Float): Float = current.getFloat(key, defValue)
        override fun getBoolean(key: String?, defValue: Boolean): Boolean = current.getBoolean(key, defValue)
        override fun contains(key: String?): Boolean = current.contains(key)
        override fun edit(): SharedPreferences.Editor = current.edit()
        override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
            current.registerOnSharedPreferenceChangeListener(listener)
        override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
            current.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
