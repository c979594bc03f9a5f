/*
 * Animator callback that tracks whether its animation was cancelled. It holds the bottom app bar,
 * its action menu view, a start index and a visibility flag, all given at construction.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarMenuAnimatorListener extends AnimatorListenerAdapter {

    public boolean cancelled;
    public final ActionMenuView menuView;

    public final int startIndex;

    public final BottomAppBar bar;
    public final boolean visibleFlag;

    public BottomBarMenuAnimatorListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int startIndex, boolean visibleFlag) {
        super();
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.startIndex = startIndex;
        this.visibleFlag = visibleFlag;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel as well, so this flag lets the end
        // callback tell a cancelled run from one that finished.
        if (!this.cancelled) {
            BottomAppBar bottomAppBar = this.bar;
        }
    }

}
