package result

import android.graphics.Rect

/** Gives the bounds a result is clipped to. */
interface ResultListener {
    /**
     * Fills the given rect in place instead of returning a new one.
     */
    fun clipBounds(rect: Rect)
}
