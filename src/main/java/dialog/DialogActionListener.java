/*
 * Routes clicks from a dialog's views by id: a tap on the background only closes the dialog, while
 * either enter button closes it and then forwards the click to that button's listener if one is
 * set. Clicks on any other view id are ignored.
 */
package dialog;

import android.app.Dialog;
import android.view.View;

import com.talsanix.fhfusheng.R;

import ui.ConfirmClickHandler;

public final class DialogActionListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * The only constructor sets this to null, so a tap on dialog_enter_btn_01 just dismisses the
     * dialog.
     */
    public final View.OnClickListener negativeListener;
    public final View.OnClickListener positiveListener;

    public DialogActionListener(Dialog dialog, ConfirmClickHandler confirmHandler) {
        this.dialog = dialog;
        this.positiveListener = confirmHandler;
        this.negativeListener = null;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        View.OnClickListener listener;
        int id = view.getId();
        if (id == R.id.dialog_bg) {
            dialog.dismiss();
            return;
        } else {
            // The dialog is dismissed before the listener runs, so the handler always runs after
            // the dialog has closed, and dismissal still happens when no handler is set.
            if (view.getId() == R.id.dialog_enter_btn_02) {
                dialog.dismiss();
                View.OnClickListener onClickListener = this.positiveListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            }
            if (view.getId() != R.id.dialog_enter_btn_01) {
                return;
            }
            dialog.dismiss();
            View.OnClickListener onClickListener2 = this.negativeListener;
            if (onClickListener2 == null) {
                return;
            } else {
                listener = onClickListener2;
            }
        }
        listener.onClick(view);
    }
}
