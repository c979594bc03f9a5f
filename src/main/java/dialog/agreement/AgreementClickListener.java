/*
 * Click handler shared by the agreement dialog's buttons; type chooses which dialog callback runs
 * after the dismissal.
 */
package dialog.agreement;

import android.view.View;

import app.functional.NullaryFunction;
import com.talsanix.fhfusheng.dialog.AgreementDialog;

/**
 * Dismisses the dialog and runs its disagreeCallback (type 0, the disagree button) or its agreeCallback.
 */
public final class AgreementClickListener implements View.OnClickListener {
    public final int type;
    public final AgreementDialog dialog;

    public AgreementClickListener(AgreementDialog agreementDialog, int type) {
        this.type = type;
        this.dialog = agreementDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Dismissing with state loss allowed lets the click close the dialog even after
                // the host has saved its state. The callback then runs with the dialog already
                // dismissed.
                this.dialog.dismissAllowingStateLoss();
                NullaryFunction callback = this.dialog.disagreeCallback;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            // Any type other than 0 takes this path, so an unexpected type acts like agree.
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
