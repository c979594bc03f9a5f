/*
 * Shows a dialog with a transparent window background that cannot be cancelled. It presents the
 * welcome and consent text, with its two bracketed titles carrying colored spans, plus a disagree
 * button and an agree button. onCreate picks the dialog theme before the dialog exists, and
 * onCreateDialog configures the window and blocks cancelling. onCreateView inflates the layout,
 * and onViewCreated builds the styled text, hands this fragment to the span and button listener
 * objects, and fetches the activity-scoped MainViewModel. The two callback fields and the view
 * model are public fields on the fragment that each of those listeners is given.
 */
package com.talsanix.fhfusheng.dialog;

import kotlin.text.StringsKt;

import util.AppHelper;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import checks.Preconditions;

import com.talsanix.fhfusheng.R;
import com.velvivel.ctl.common.viewmodel.MainViewModel;

import app.functional.NullaryFunction;

import dialog.agreement.AgreementClickListener;
import dialog.agreement.AgreementConfirmKeyListener;
import dialog.agreement.PrivacySpan;
import dialog.agreement.UserAgreementSpan;

public final class AgreementDialog extends DialogFragment {
    /**
     * Not assigned anywhere in this class, so both callbacks stay null until code outside sets
     * them.
     */
    public NullaryFunction agreeCallback;
    public NullaryFunction disagreeCallback;
    public MainViewModel viewModel;

    /**
     * Static instance built once when the class loads, with the arguments 8 and 0.
     */
    public static final AppHelper Companion = new AppHelper(8, 0);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The app name is read from resources when the view is created, so the fragment must be
        // attached; requireContext throws otherwise.
        String string = "欢迎来到" + requireContext().getString(R.string.app_name) + "！ \n" +
                "为了更好地保护您的权益，在此为您介绍在服务的过程中我们将如何规范安全地收集、存储、保护、使用及对外提供您的信息，请您充分了解：\n" +
                "请您在使用我们的服务前仔细阅读《用户协议》及《隐私政策》。请您知悉，您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。\n" +
                "相应设备权限并不会默认开启，当涉及重要或敏感的设备权限时，我们会在您使用到相应业务功能时，另行弹窗再次征得您的同意后开启；权限开启后，您还可以随时通过设备设置关闭权限；你不同意开启权限，将不会影响其他非相关业务功能的正常使用。针对个人敏感信息，我们会单独征得您的同意后进行处理。";
        final TextView textView = view.findViewById(R.id.tv_agreement_text);
        Preconditions.checkNotNullExpressionValue(textView, "findViewById(...)");
        // Parsed once from a #RRGGBB string and reused for both titles; with no alpha digits the
        // color is fully opaque.
        final int underlineColor = Color.parseColor("#00BFFF");
        // LinkMovementMethod passes taps on the text to any ClickableSpan in it; without it,
        // span-based links in this text would not react to touches.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        final SpannableStringBuilder spannable = new SpannableStringBuilder(string);
        Preconditions.checkNotNull(string);
        // Each title is 6 characters including its brackets, so end = start + 6. For example, a
        // title found at index 40 covers 40 to 46, end exclusive. Both titles must appear in the
        // text exactly as searched: a miss makes indexOf return -1, the end becomes 5, and setSpan
        // rejects the negative start.
        int userAgreementEnd = StringsKt.indexOf(string, "《用户协议》", 0, false) + 6;
        int privacyPolicyEnd = StringsKt.indexOf(string, "《隐私政策》", 0, false) + 6;
        // Each span is handed this fragment.
        UserAgreementSpan userAgreementSpan = new UserAgreementSpan(this);
        PrivacySpan privacySpan = new PrivacySpan(this);
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge does not
        // join the span.
        spannable.setSpan(userAgreementSpan, StringsKt.indexOf(string, "《用户协议》", 0, false), userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(privacySpan, StringsKt.indexOf(string, "《隐私政策》", 0, false), privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Color spans cover the same ranges as the handler spans, so exactly the tappable titles
        // stand out from the body text.
        spannable.setSpan(new ForegroundColorSpan(underlineColor), StringsKt.indexOf(string, "《用户协议》", 0, false), userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(underlineColor), StringsKt.indexOf(string, "《隐私政策》", 0, false), privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Typeface.NORMAL: the titles keep regular weight and only the color
        // marks them.
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), StringsKt.indexOf(string, "《用户协议》", 0, false), userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), StringsKt.indexOf(string, "《隐私政策》", 0, false), privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Set only after every span is attached, so the TextView receives the finished styled text
        // in one step.
        textView.setText(spannable);
        // Both buttons use one listener class and get this fragment; the second argument tells
        // them apart (0 on disagree, 1 on agree).
        view.findViewById(R.id.btn_disagree).setOnClickListener(new AgreementClickListener(this,0));
        view.findViewById(R.id.btn_agree).setOnClickListener(new AgreementClickListener(this,1));
        // getActivity returns null when the fragment is detached, and viewModel then stays unset.
        // Scoping the provider to the activity returns the same MainViewModel instance that the
        // activity and its other fragments receive.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            this.viewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate;
        // onCreateDialog then builds the dialog with this theme.
        setStyle(STYLE_NORMAL, R.style.transparentDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Preconditions.checkNotNullExpressionValue(onCreateDialog, "onCreateDialog(...)");
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // With the window background transparent, only the inflated layout's own background
            // shows.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // With both flags off, neither the back key nor a tap outside dismisses the dialog, so the
        // buttons are the way to close it.
        onCreateDialog.setCancelable(false);
        onCreateDialog.setCanceledOnTouchOutside(false);
        // The key listener sees key events before the dialog's default handling does.
        onCreateDialog.setOnKeyListener(new AgreementConfirmKeyListener(1));
        return onCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the DialogFragment adds the returned view to its dialog
        // itself.
        return inflater.inflate(R.layout.activity_agreement, container, false);
    }

}
