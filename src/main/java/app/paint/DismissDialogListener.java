/*
 * Click handler that dismisses the dialog it was built with, whichever view was clicked.
 */
package app.paint;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final CustomDialog dialog;

    public DismissDialogListener(CustomDialog customDialog) {
        this.dialog = customDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
