package waitdialog

import android.animation.ValueAnimator
import android.view.animation.Interpolator

/** State of the progress ring of a wait dialog: spinning, progress and the tip animations. */
class TipProgressView {
    var tipRunning = false
    var tipProgress = 0
    var startAngle = 0
    var sweepAngle = 0
    /** 0 idle/spinning, 4 a progress run. */
    var status = 0
    var rotateAnimator: ValueAnimator? = null
    var followAnimator: ValueAnimator? = null
    var animating = false
    var currentProgress = 0f
    var pendingAction: Runnable? = null
    var onTipAnimFinished: Runnable? = null
    /** Tip animation being played (1 success, 2 warning, 3 error), 0 for none. */
    var tipAnim = 0

    /** Starts spinning again from the idle state. */
    fun restart() {
        // Only these fields are reset; the animators and callbacks are kept.
        status = 0
        currentProgress = 0f
        tipAnim = 0
    }

    fun setProgress(value: Float) {
        currentProgress = value
        // Any value of 1 or more fires the action once. An action set while it runs is cleared
        // straight after.
        if (value >= 1f) {
            pendingAction?.run()
            pendingAction = null
        }
    }

    /** Plays tip [kind]; the animation ends at once here, so the finish callback runs now. */
    fun playTipAnim(kind: Int, interpolator: Interpolator) {
        tipAnim = kind
        // Set and reset within this call, so tipRunning is false again on return.
        tipRunning = true
        tipProgress = 100
        tipRunning = false
        // The callback runs at most once per assignment, because it is cleared after running.
        onTipAnimFinished?.run()
        onTipAnimFinished = null
    }
}
