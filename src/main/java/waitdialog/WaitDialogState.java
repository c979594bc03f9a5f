package waitdialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.WaitDialog;

import java.lang.ref.Reference;

/** State of a wait dialog, as its runnables use it. */
public class WaitDialogState {

    /** Exit callback, made once per dialog. */
    public WaitDialogCallback exitCallback;
    /** How long a tip stays, in ms (0 or less: until closed). */
    public long tipDuration;
    /** Ordinal of the tip shown, -1 for none. */
    public int tipOrdinal = -1;
    /** Tip waiting to be shown. */
    public WaitDialog.TYPE pendingTip;
    /** The dialog's root view. */
    public Reference<View> rootViewRef;
    /** Exit animation length in ms, -1 for the default. */
    public long exitDuration = -1;
}
