/*
 * Link span for the agreement dialog's text that opens the user agreement page in
 * CommonWebViewActivity and reports userAgreementClick while agreement is pending.
 */
package dialog.agreement;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.prefs.AppPrefs;
import com.talsanix.fhfusheng.dialog.AgreementDialog;
import com.velvivel.ctl.common.ui.CommonWebViewActivity;
import com.velvivel.ctl.common.viewmodel.MainViewModel;

public final class UserAgreementSpan extends ClickableSpan {
    public final AgreementDialog dialog;

    public UserAgreementSpan(AgreementDialog agreementDialog) {
        this.dialog = agreementDialog;
    }

    @Override
    public void onClick(View view) {
        Context context = this.dialog.getContext();
        // A null context stops the click entirely, so neither the event nor the activity launch
        // happens.
        if (context != null) {
            // Nothing is reported once the user has agreed or when the dialog's viewModel is null.
            if (!AppPrefs.isAgreed()) {
                MainViewModel mainViewModel = this.dialog.viewModel;
                if (mainViewModel != null) {
                    mainViewModel.reportEvent(context, "userAgreementClick");
                }
            }
            Intent intent = new Intent(this.dialog.getContext(), CommonWebViewActivity.class);
            intent.putExtra("title", "用户协议");
            intent.putExtra("url", "https://legal.example/web/pages/polices");
            context.startActivity(intent);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Paints the span in the link color with an underline.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(true);
    }
}
