package y0

import android.app.Activity
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener of the floating overlay (d_2.showFloatingView); kind 3 consumes every touch, so
 * the view cannot be moved.
 */
class i_2(private val kind: Int, activity: Activity) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean = kind == 3
}
