package progress

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import waitdialog.TipProgressView

/** Tip animation queued while a progress run finishes; [kind] 2, 3, 4 play tips 1, 2, 3. */
class PendingTipAction(private val view: TipProgressView, private val kind: Int) : Runnable {
    override fun run() {
        // A kind outside 2 to 4 does nothing. Each run makes a fresh interpolator.
        when (kind) {
            2 -> view.playTipAnim(1, AccelerateDecelerateInterpolator())
            3 -> view.playTipAnim(2, AccelerateInterpolator(2f))
            4 -> view.playTipAnim(3, DecelerateInterpolator(2f))
        }
    }
}
