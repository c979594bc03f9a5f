package h3

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * Device ids for the report: the Android ID, and the IMEI (not readable by apps since Android 10,
 * so ""). clientId is this install's client id; privacyAgreed tells whether the user agreed to the
 * privacy terms.
 */
class DeviceIds {
    @SuppressLint("HardwareIds")
    fun androidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun imei(context: Context): String = ""

    companion object {
        @JvmField
        val instance = DeviceIds()

        @JvmField
        var clientId: String = UUID.randomUUID().toString()

        @JvmField
        var privacyAgreed: Boolean = false
    }
}
