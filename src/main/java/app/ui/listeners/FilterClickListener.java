/*
 * Click handler for FilterActivity: mode 0 closes the screen. Every other mode shows the wait
 * dialog and, two seconds later, posts FilterSaveRunnable mode 1 on the main thread to capture and
 * save the filtered photo.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talsanix.fhfusheng.home.FilterActivity;
import com.kongzue.dialogx.dialogs.WaitDialog;

import checks.Preconditions;

public final class FilterClickListener implements View.OnClickListener {
    public final int mode;
    public final FilterActivity activity;

    public FilterClickListener(FilterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final FilterActivity activity = this.activity;
        switch (mode) {
            case 0: {
                Preconditions.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                Preconditions.checkNotNullParameter(activity, "this$0");
                WaitDialog.show("生成中...");
                // The dialog is left up here; the save step dismisses it both on success and on
                // each of its failure checks.
                new Handler(Looper.getMainLooper()).postDelayed(new FilterSaveRunnable(activity, 1), 2000L);
                return;
            }
        }
    }
}
