package com.akexorcist.roundcornerprogressbar;

import android.app.Activity;
import android.view.View;

/**
 * App click listener kept under this package (not part of the progress-bar library): kind 11 is
 * the text-category list's back button, which closes the screen.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FinishClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind is never checked; target must be an Activity, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(View view) {
        ((Activity) this.target).finish();
    }
}
