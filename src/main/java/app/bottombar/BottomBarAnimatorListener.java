/*
 * Animator callback bound to a bottom app bar and an integer mode fixed at construction, with both
 * the start and end callbacks switching on that mode. Modes 0 and 1 only touch the bar reference.
 * Any other mode ends through the adapter's default onAnimationEnd.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Selects the branch in both callbacks; only 0 and 1 are handled specially.
     */
    public final int mode;
    public final BottomAppBar bar;

    public BottomBarAnimatorListener(BottomAppBar bottomAppBar, int mode) {
        super();
        this.mode = mode;
        this.bar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0: {
                bar.getClass();
                break;
            }
            case 1: {
                bar.getClass();
                break;
            }
            default:
                super.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0: {
                bar.getClass();
                break;
            }
            case 1: {
                bar.getClass();
                break;
            }
            default:
                bar.getClass();
                throw null;
        }
    }
}
