package dialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

/** A MessageDialog button listener that closes the dialog itself. */
public interface DialogButtonListener extends OnDialogButtonClickListener<MessageDialog> {
    void onButtonClick(MessageDialog dialog, View view);

    @Override
    default boolean onClick(MessageDialog dialog, View view) {
        onButtonClick(dialog, view);
        // The listener has dismissed the dialog already
        return true;
    }
}
