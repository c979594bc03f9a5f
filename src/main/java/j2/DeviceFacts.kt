package j2

import android.content.Context
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Device facts for the event report (IP, ROM, root, proxy).
 */
object DeviceFacts {
    // The first non-loopback IPv4 address of this device, "" when there is none.
    @JvmField
    var ip: String = try {
        // Runs once, when DeviceFacts is first used, so a later network change is not seen. Any
        // exception while listing interfaces also gives "". The order is the system's interface
        // order, so with several networks the chosen one can vary between devices.
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress ?: ""
    } catch (e: Exception) {
        ""
    }

    // Leading number of a version name such as "V12" or "12.5.1" (12); throws for none.
    @JvmStatic
    fun leadingNumber(version: String?): Int =
        Regex("\\d+").find(version ?: "")?.value?.toInt() ?: throw NumberFormatException("no version in $version")

    // ROM name for the brand.
    @JvmStatic
    fun romName(brand: String): String = when (brand.lowercase()) {
        "xiaomi", "redmi" -> "MIUI"
        "huawei", "honor" -> "EMUI"
        "meizu" -> "Flyme"
        "oppo", "realme", "oneplus" -> "ColorOS"
        "vivo" -> "FuntouchOS"
        else -> "Android"
    }

    // ROM version from the brand's system property, "" when unknown.
    @JvmStatic
    fun romVersion(brand: String): String = com.bumptech.glide.Helpers.systemProperty(
        when (romName(brand)) {
            "MIUI" -> "ro.miui.ui.version.name"
            "EMUI" -> "ro.build.version.emui"
            "Flyme" -> "ro.build.display.id"
            "ColorOS" -> "ro.build.version.opporom"
            "FuntouchOS" -> "ro.vivo.os.version"
            else -> "ro.build.version.release"
        }, ""
    )

    // "1" when an su binary is present, else "0".
    @JvmStatic
    fun rootFlag(): String =
        if (listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }) "1" else "0"

    // "1" when an HTTP proxy is set, else "0".
    @JvmStatic
    fun proxyFlag(context: Context): String =
        if (System.getProperty("http.proxyHost").isNullOrEmpty()) "0" else "1"
}
