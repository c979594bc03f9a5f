package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuTranslationRunnable implements Runnable {
    public final ActionMenuView menuView;
    public final BottomAppBar bar;
    public final int offset;
    public final boolean flag;

    public MenuTranslationRunnable(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.offset = i;
        this.flag = z;
    }

    public void run() {
        ActionMenuView actionMenuView = this.menuView;
        int i = this.offset;
        boolean z = this.flag;
        BottomAppBar bottomAppBar = this.bar;

    }
}
