/*
 * Runnable carrying a bottom app bar, its action menu view, an integer offset and a boolean flag,
 * all fixed at construction, so the four values travel together as one task.
 */
package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuTranslationRunnable implements Runnable {
    public final ActionMenuView menuView;
    public final BottomAppBar bar;
    public final int offset;
    public final boolean flag;

    public MenuTranslationRunnable(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int offset, boolean flag) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.offset = offset;
        this.flag = flag;
    }

    public void run() {
    }
}
