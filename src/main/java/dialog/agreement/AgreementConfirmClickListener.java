/*
 * Click handler for the confirm dialog's buttons; type picks whether the refuse or agree callback
 * runs after the dialog is dismissed.
 */
package dialog.agreement;

import android.view.View;

import app.functional.NullaryFunction;
import com.talsanix.fhfusheng.dialog.AgreementConfirmDialog;

/**
 * Dismisses the dialog and runs its refuseCallback (type 0, the disagree button) or its agreeCallback.
 */
public final class AgreementConfirmClickListener implements View.OnClickListener {
    public final int type;
    public final AgreementConfirmDialog dialog;

    public AgreementConfirmClickListener(AgreementConfirmDialog agreementConfirmDialog, int type) {
        this.type = type;
        this.dialog = agreementConfirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Dismissal happens before the callback, with state loss allowed so it can proceed
                // even after the host's state is saved.
                this.dialog.dismissAllowingStateLoss();
                NullaryFunction callback = this.dialog.refuseCallback;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            // Every type except 0 lands here and runs agreeCallback; a null callback leaves only
            // the dismissal.
            default: {
                this.dialog.dismissAllowingStateLoss();
                NullaryFunction callback = this.dialog.agreeCallback;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
        }
    }
}
