package H

import android.content.res.Resources

object f_2 {
    // Pixels per dp of this screen.
    @JvmStatic
    fun b(): Float = Resources.getSystem().displayMetrics.density
}
