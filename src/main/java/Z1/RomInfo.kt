package Z1

import com.bumptech.glide.d_2

/**
 * ROM detection: phoneType caches the phone type d_2.setBarColors computes (1 MIUI, 2 Flyme,
 * 3 other); miuiVersion() is the MIUI version name, flymeVersion() the Flyme major version (0 when
 * not Flyme).
 */
object RomInfo {
    @JvmField
    var phoneType: Int? = null

    @JvmStatic
    fun miuiVersion(): String? = d_2.systemProperty("ro.miui.ui.version.name", "").ifEmpty { null }

    @JvmStatic
    fun flymeVersion(): Int {
        val display = d_2.systemProperty("ro.build.display.id", "")
        if (!display.contains("flyme", ignoreCase = true)) return 0
        return Regex("\\d+").find(display)?.value?.toInt() ?: 0
    }
}
