package dialog.agreement;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Consumes the back key for the agreement dialogs: type 0 serves the confirm dialog,
 * any other type the agreement dialog.
 */
public final class AgreementConfirmKeyListener implements DialogInterface.OnKeyListener {
    public final int type;

    public AgreementConfirmKeyListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                return i == KeyEvent.KEYCODE_BACK;
            default:
                return i == KeyEvent.KEYCODE_BACK;
        }
    }
}
