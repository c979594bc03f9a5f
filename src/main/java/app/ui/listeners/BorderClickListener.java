/*
 * Click handler for BorderActivity: mode 0 finishes the activity, and every other mode shows the
 * wait dialog and schedules the next step.
 */
package app.ui.listeners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talsanix.fhfusheng.home.BorderActivity;
import com.kongzue.dialogx.dialogs.WaitDialog;

import checks.Preconditions;

public final class BorderClickListener implements View.OnClickListener {
    public final int mode;
    public final BorderActivity activity;

    public BorderClickListener(BorderActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Held as a plain Activity, since only finish is called on it directly.
        Activity activity = this.activity;
        switch (mode) {
            case 0: {
                Preconditions.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                Preconditions.checkNotNullParameter(activity, "this$0");
                WaitDialog.show("生成中...");
                // After 2000 ms on the main looper it runs an a_2 built with 13 and the activity;
                // the dialog is not dismissed here.
                new Handler(Looper.getMainLooper())
                        .postDelayed(new androidx.constraintlayout.helper.widget.a_2(13, activity), 2000L);
                return;
            }
        }
    }
}
