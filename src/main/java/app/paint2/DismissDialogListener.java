package app.paint2;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

/**
 * 通用的关闭对话框监听器
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final CustomDialog dialog;

    public DismissDialogListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Each click calls the dialog's dismiss() and does nothing else.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
