package y0

import android.app.Activity
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener of the floating overlay (Helpers.showFloatingView); kind 3 consumes every touch, so
 * the view cannot be moved.
 */
class OverlayTouchListener(private val kind: Int, activity: Activity) : View.OnTouchListener {
    /**
     * True consumes every touch for kind 3, so nothing can drag the view; other kinds return false
     * and let the view handle the touch.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean = kind == 3
}
