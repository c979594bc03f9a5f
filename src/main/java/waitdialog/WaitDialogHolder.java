package waitdialog;

import android.view.View;

/** The views of a shown wait dialog: its state, its progress ring and the tip view. */
public class WaitDialogHolder {

    public final WaitDialogState dialog;
    public TipProgressView progressView;
    public View tipView;

    public WaitDialogHolder(WaitDialogState dialog) {
        this.dialog = dialog;
    }

    /** Shows the tip view (the tip text and icon set on the dialog). */
    public void showTip() {
        if (tipView != null) {
            tipView.setVisibility(View.VISIBLE);
        }
    }

    /** Exit animation length in ms: the dialog's own when set, else 300. */
    public long exitAnimDuration(Object animation) {
        // Any negative value means unset. 0 is kept and gives no animation. Examples: -1 gives
        // 300, 0 gives 0.
        return dialog.exitDuration >= 0 ? dialog.exitDuration : 300;
    }
}
