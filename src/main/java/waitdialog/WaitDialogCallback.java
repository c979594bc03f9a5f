package waitdialog;

import android.view.View;
import android.view.ViewGroup;

/** Exit callback of a wait dialog: onDismiss takes the dialog's views off the screen. */
public class WaitDialogCallback {

    private final int kind;
    private final WaitDialogHolder holder;

    public WaitDialogCallback(int kind, WaitDialogHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    public void onDismiss(Object dialog) {
        WaitDialogState state = holder.dialog;
        // The reference may already be cleared; then nothing is removed.
        View root = state.rootViewRef != null ? state.rootViewRef.get() : null;
        // Removal happens only while the view is attached. A second call finds no parent and does
        // nothing.
        if (root != null && root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
