package androidx.constraintlayout.core.state;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

/** Cancel button of an app prompt (kind as in a_2): the prompt just closes. */
public final class b_2 implements OnDialogButtonClickListener<MessageDialog> {
    public final int a;

    public b_2(int kind) {
        this.a = kind;
    }

    @Override
    public boolean onClick(MessageDialog dialog, View view) {
        return false;
    }
}
