package dialog.agreement;

import android.view.View;

import app.functional.NullaryFunction;
import com.talsanix.fhfusheng.dialog.AgreementDialog;

/**
 * Dismisses the dialog and runs its positive (type 0) or negative callback.
 */
public final class AgreementClickListener implements View.OnClickListener {
    public final int type;
    public final AgreementDialog dialog;

    public AgreementClickListener(AgreementDialog agreementDialog, int i) {
        this.type = i;
        this.dialog = agreementDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Dismissal happens before the callback, and allowing state loss keeps a late
                // click from throwing after the state is saved.
                this.dialog.dismissAllowingStateLoss();
                NullaryFunction callback = this.dialog.positiveCallback;
                // A null callback is allowed; the click then only dismisses the dialog.
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            default: {
                this.dialog.dismissAllowingStateLoss();
                NullaryFunction callback = this.dialog.negativeCallback;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
        }
    }
}
