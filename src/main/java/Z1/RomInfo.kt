package Z1

import com.bumptech.glide.Helpers

/**
 * ROM detection: phoneType caches the phone type Helpers.setBarColors computes (1 MIUI, 2 Flyme,
 * 3 other); miuiVersion() is the MIUI version name, flymeVersion() the Flyme major version (0 when
 * not Flyme).
 */
object RomInfo {
    @JvmField
    var phoneType: Int? = null

    @JvmStatic
    fun miuiVersion(): String? = Helpers.systemProperty("ro.miui.ui.version.name", "").ifEmpty { null }

    @JvmStatic
    fun flymeVersion(): Int {
        val display = Helpers.systemProperty("ro.build.display.id", "")
        if (!display.contains("flyme", ignoreCase = true)) return 0
        // This takes the first run of digits: a display id containing "8.1.0" gives 8.
        return Regex("\\d+").find(display)?.value?.toInt() ?: 0
    }
}
