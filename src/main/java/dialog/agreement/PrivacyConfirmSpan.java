/*
 * Link span for the confirm dialog's text that opens the privacy policy page in
 * CommonWebViewActivity, first reporting a privacyClick event while agreement is still pending.
 */
package dialog.agreement;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.prefs.AppPrefs;
import com.talsanix.fhfusheng.dialog.AgreementConfirmDialog;
import com.velvivel.ctl.common.ui.CommonWebViewActivity;
import com.velvivel.ctl.common.viewmodel.MainViewModel;

public final class PrivacyConfirmSpan extends ClickableSpan {
    public final AgreementConfirmDialog dialog;

    public PrivacyConfirmSpan(AgreementConfirmDialog agreementConfirmDialog) {
        this.dialog = agreementConfirmDialog;
    }

    @Override
    public void onClick(View view) {
        Context context = this.dialog.getContext();
        if (context != null) {
            // The event is sent only before agreement and only if the dialog holds a view model;
            // the page opens in either case.
            if (!AppPrefs.isAgreed()) {
                MainViewModel mainViewModel = this.dialog.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.reportEvent(context, "privacyClick");
                }
            }
            // Title and address go to the activity as the title and url string extras.
            Intent intent = new Intent(this.dialog.getContext(), CommonWebViewActivity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("url", "https://legal.example/web/pages/privacy");
            context.startActivity(intent);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // The paint's link color plus an underline make the span look like a link.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(true);
    }
}
