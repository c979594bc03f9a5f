package waitdialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.WaitDialog;

import java.lang.ref.Reference;

/** State of a wait dialog, under the short names its runnables use. */
public class WaitDialogState {

    /** Exit callback, made once per dialog. */
    public WaitDialogCallback y;
    /** How long a tip stays, in ms (0 or less: until closed). */
    public long A;
    /** Ordinal of the tip shown, -1 for none. */
    public int C = -1;
    /** Tip waiting to be shown. */
    public WaitDialog.TYPE G;
    /** The dialog's root view. */
    public Reference<View> E;
    /** Exit animation length in ms, -1 for the default. */
    public long exitDuration = -1;
}
