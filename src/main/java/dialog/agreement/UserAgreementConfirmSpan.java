/*
 * Link span for the confirm dialog's text that opens the user agreement page in
 * CommonWebViewActivity, reporting userAgreementClick beforehand while the user has not agreed.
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

public final class UserAgreementConfirmSpan extends ClickableSpan {
    public final AgreementConfirmDialog dialog;

    public UserAgreementConfirmSpan(AgreementConfirmDialog agreementConfirmDialog) {
        this.dialog = agreementConfirmDialog;
    }

    @Override
    public void onClick(View view) {
        Context context = this.dialog.getContext();
        if (context != null) {
            // Only clicks made before agreement are reported, and only when the dialog has a
            // mainViewModel; navigation happens regardless.
            if (!AppPrefs.isAgreed()) {
                MainViewModel mainViewModel = this.dialog.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.reportEvent(context, "userAgreementClick");
                }
            }
            // The intent carries the page title and address as the title and url extras.
            Intent intent = new Intent(this.dialog.getContext(), CommonWebViewActivity.class);
            intent.putExtra("title", "用户协议");
            intent.putExtra("url", "https://legal.example/web/pages/polices");
            context.startActivity(intent);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Link color and underline mark the span as clickable.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(true);
    }
}
