/*
 * Click listener that dismisses its dialog and then, if a follow-up listener exists, calls it with
 * the view saved at construction instead of the clicked one.
 */
package dialog;

import android.app.Dialog;
import android.view.View;

public final class DismissThenCallListener implements View.OnClickListener {
    public final Dialog dialog;
    public final View.OnClickListener listener;
    public final View view;

    public DismissThenCallListener(Dialog dialog, View view) {
        this.dialog = dialog;
        // The only constructor leaves this null, so a click just dismisses the dialog.
        this.listener = null;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        View.OnClickListener onClickListener = this.listener;
        if (onClickListener != null) {
            onClickListener.onClick(this.view);
        }
    }
}
