package H

import android.content.res.Resources

/**
 * This is the system display's density: a 440 dpi screen gives 2.75.
 */
object Density {
    // Pixels per dp of this screen.
    @JvmStatic
    fun dpScale(): Float = Resources.getSystem().displayMetrics.density
}
