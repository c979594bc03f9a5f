/*
 * Click handler that finishes the activity held by the back-press callback and then dismisses the
 * given dialog.
 */
package app.paint;

import android.view.View;

import com.talsanix.fhfusheng.ty.tzg.GridPaintActivity;
import com.kongzue.dialogx.dialogs.CustomDialog;

import u1.BackPressCallback;

public final class FinishAndDismissListener implements View.OnClickListener {
    public final BackPressCallback callback;
    public final CustomDialog dialog;

    public FinishAndDismissListener(BackPressCallback backPressCallback, CustomDialog customDialog) {
        this.callback = backPressCallback;
        this.dialog = customDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((GridPaintActivity) this.callback.host).finish();
        // Reached only if host is a GridPaintActivity; otherwise the cast above throws
        // ClassCastException and the dialog stays open.
        this.dialog.dismiss();
    }
}
