/*
 * Link span for the agreement dialog's text that opens the privacy policy in CommonWebViewActivity
 * and, until the user has agreed, reports privacyClick through the dialog's view model.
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

public final class PrivacySpan extends ClickableSpan {
    public final AgreementDialog dialog;

    public PrivacySpan(AgreementDialog agreementDialog) {
        this.dialog = agreementDialog;
    }

    @Override
    public void onClick(View view) {
        Context context = this.dialog.getContext();
        // With no context the click does nothing: no event, no activity started.
        if (context != null) {
            // Reporting is skipped once AppPrefs records agreement or when viewModel is null.
            if (!AppPrefs.isAgreed()) {
                MainViewModel mainViewModel = this.dialog.viewModel;
                if (mainViewModel != null) {
                    mainViewModel.reportEvent(context, "privacyClick");
                }
            }
            Intent intent = new Intent(this.dialog.getContext(), CommonWebViewActivity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("url", "https://legal.example/web/pages/privacy");
            context.startActivity(intent);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Uses the paint's link color and an underline so the span stands out from plain text.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(true);
    }
}
