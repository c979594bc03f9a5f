package app.paint2;

import android.view.View;

import com.talsanix.fhfusheng.ty.kb.PaintActivity;
import com.kongzue.dialogx.dialogs.CustomDialog;

import callback.BackPressCallback;

/**
 * 退出Activity的监听器
 * 点击后关闭涂鸦页面，同时关闭对话框
 */
public final class ExitActivityListener implements View.OnClickListener {
    public final BackPressCallback holder;
    public final CustomDialog dialog;

    public ExitActivityListener(BackPressCallback holder, CustomDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    /**
     * Finishes the activity first, then calls the dialog's dismiss(). holder.host must be a
     * PaintActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((PaintActivity) this.holder.host).finish();
        dialog.dismiss();
    }
}
