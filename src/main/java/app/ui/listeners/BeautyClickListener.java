/*
 * Handles two buttons of BeautyActivity, chosen by mode: mode 0 closes the screen, and any other
 * mode shows the wait dialog and schedules the save.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talsanix.fhfusheng.home.BeautyActivity;
import com.kongzue.dialogx.dialogs.WaitDialog;

import checks.Preconditions;

public final class BeautyClickListener implements View.OnClickListener {
    public final int mode;
    public final BeautyActivity activity;

    public BeautyClickListener(BeautyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final BeautyActivity activity = this.activity;
        switch (mode) {
            case 0: {
                Preconditions.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                Preconditions.checkNotNullParameter(activity, "this$0");
                WaitDialog.show("生成中...");
                // BeautySaveRunnable mode 0 runs two seconds later on the main thread; nothing
                // here dismisses the dialog, so it stays up until then.
                new Handler(Looper.getMainLooper()).postDelayed(new BeautySaveRunnable(activity, 0), 2000L);
                return;
            }
        }
    }
}
