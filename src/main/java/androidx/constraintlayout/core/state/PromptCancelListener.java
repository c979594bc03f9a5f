package androidx.constraintlayout.core.state;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

/** Cancel button of an app prompt (kind as in ScreenCallback): the prompt just closes. */
public final class PromptCancelListener implements OnDialogButtonClickListener<MessageDialog> {
    public final int a;

    public PromptCancelListener(int kind) {
        this.a = kind;
    }

    @Override
    public boolean onClick(MessageDialog dialog, View view) {
        // Returning false lets the dialog close. The kind in a does not change this.
        return false;
    }
}
