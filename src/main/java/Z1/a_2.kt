package Z1

import com.bumptech.glide.d_2

/**
 * ROM detection: b caches the phone type d_2.setBarColors computes (1 MIUI, 2 Flyme, 3 other);
 * b() is the MIUI version name, a() the Flyme major version (0 when not Flyme).
 */
object a_2 {
    @JvmField
    var b: Int? = null

    @JvmStatic
    fun b(): String? = d_2.systemProperty("ro.miui.ui.version.name", "").ifEmpty { null }

    @JvmStatic
    fun a(): Int {
        val display = d_2.systemProperty("ro.build.display.id", "")
        if (!display.contains("flyme", ignoreCase = true)) return 0
        return Regex("\\d+").find(display)?.value?.toInt() ?: 0
    }
}
