package h3

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * Device ids for the report: f the Android ID, k the IMEI (not readable by apps since Android 10,
 * so ""). c is this install's client id; d tells whether the user agreed to the privacy terms.
 */
class a_2 {
    @SuppressLint("HardwareIds")
    fun f(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun k(context: Context): String = ""

    companion object {
        @JvmField
        val a = a_2()

        @JvmField
        var c: String = UUID.randomUUID().toString()

        @JvmField
        var d: Boolean = false
    }
}
