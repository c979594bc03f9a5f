/*
 * Shows a modal notice asking the user to accept the user agreement and privacy policy. onCreate
 * sets the theme, onCreateDialog makes the window transparent and non-cancelable, onCreateView
 * inflates the layout, and onViewCreated fills the text. In that text the two bracketed titles
 * become colored clickable spans, and two views get AgreementConfirmClickListener handlers. Each
 * span and listener receives this dialog instance, which holds the public callback and view-model
 * fields.
 */
package com.talsanix.fhfusheng.dialog;

import kotlin.text.StringsKt;

import util.AppHelper;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import com.velvivel.ctl.common.viewmodel.MainViewModel;

import dialog.agreement.AgreementConfirmClickListener;
import dialog.agreement.AgreementConfirmKeyListener;
import dialog.agreement.PrivacyConfirmSpan;
import dialog.agreement.UserAgreementConfirmSpan;

import app.functional.NullaryFunction;

/**
 * 协议与隐私政策确认对话框
 */
public final class AgreementConfirmDialog extends DialogFragment
{

    // 同意回调函数
    public NullaryFunction agreeCallback;
    // 拒绝回调函数
    public NullaryFunction refuseCallback;
    // 主视图模型
    public MainViewModel mainViewModel;

    /**
     * 伴生对象
     */
    public static final AppHelper Companion = new AppHelper(7, 0);


    /**
     * 视图创建完成后的回调方法
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);


        // 获取TextView并设置属性
        TextView textView = view.findViewById(2131231550);

        // 自定义浅蓝色常量
        int lightBlueColor = Color.parseColor("#00BFFF");

        // Without a movement method the TextView would not route taps to the clickable spans set
        // below.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // 创建SpannableStringBuilder
        SpannableStringBuilder spannableString = new SpannableStringBuilder("根据国家规定，需同意协议内容后，方可进入应用，您可以通过阅读完整版《用户协议》和《隐私政策》查看详细信息。\n如您同意，请点击\"同意\"开始接受我们的服务。");

        // 计算两段链接文字的结束位置
        String userAgreementText = "《用户协议》";
        // The end is the title's first index plus its length; 《 sits at index 33, so with six
        // characters the user agreement range is [33, 39).
        int userAgreementEnd = StringsKt.indexOf("根据国家规定，需同意协议内容后，方可进入应用，您可以通过阅读完整版《用户协议》和《隐私政策》查看详细信息。\n如您同意，请点击\"同意\"开始接受我们的服务。", userAgreementText, 0, false) + userAgreementText.length();

        String privacyPolicyText = "《隐私政策》";
        // 和 follows at index 39, so the privacy title spans [40, 46).
        int privacyPolicyEnd = StringsKt.indexOf("根据国家规定，需同意协议内容后，方可进入应用，您可以通过阅读完整版《用户协议》和《隐私政策》查看详细信息。\n如您同意，请点击\"同意\"开始接受我们的服务。", privacyPolicyText, 0, false) + privacyPolicyText.length();

        // 设置用户协议点击事件
        String userAgreementFullText = "《用户协议》";
        // Both titles must stay in the notice text; if one is removed, indexOf returns -1 and
        // setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(
                new UserAgreementConfirmSpan(this),
                StringsKt.indexOf("根据国家规定，需同意协议内容后，方可进入应用，您可以通过阅读完整版《用户协议》和《隐私政策》查看详细信息。\n如您同意，请点击\"同意\"开始接受我们的服务。", userAgreementFullText, 0, false),
                userAgreementEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // 设置隐私政策点击事件
        String privacyPolicyFullText = "《隐私政策》";
        spannableString.setSpan(
                new PrivacyConfirmSpan(this),
                StringsKt.indexOf("根据国家规定，需同意协议内容后，方可进入应用，您可以通过阅读完整版《用户协议》和《隐私政策》查看详细信息。\n如您同意，请点击\"同意\"开始接受我们的服务。", privacyPolicyFullText, 0, false),
                privacyPolicyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Color Spans

        spannableString.setSpan(
                new ForegroundColorSpan(lightBlueColor),
                StringsKt.indexOf("根据国家规定，需同意协议内容后，方可进入应用，您可以通过阅读完整版《用户协议》和《隐私政策》查看详细信息。\n如您同意，请点击\"同意\"开始接受我们的服务。", userAgreementText, 0, false),
                userAgreementEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // The color spans reuse the same ranges as the click spans, so the highlight matches
        // exactly what can be tapped.
        spannableString.setSpan(
                new ForegroundColorSpan(lightBlueColor),
                StringsKt.indexOf("根据国家规定，需同意协议内容后，方可进入应用，您可以通过阅读完整版《用户协议》和《隐私政策》查看详细信息。\n如您同意，请点击\"同意\"开始接受我们的服务。", privacyPolicyText, 0, false),
                privacyPolicyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Font Weight Spans
        spannableString.setSpan(
                new StyleSpan(Typeface.NORMAL),
                StringsKt.indexOf("根据国家规定，需同意协议内容后，方可进入应用，您可以通过阅读完整版《用户协议》和《隐私政策》查看详细信息。\n如您同意，请点击\"同意\"开始接受我们的服务。", userAgreementText, 0, false),
                userAgreementEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Applies the normal typeface style over the same two ranges.
        spannableString.setSpan(
                new StyleSpan(Typeface.NORMAL),
                StringsKt.indexOf("根据国家规定，需同意协议内容后，方可进入应用，您可以通过阅读完整版《用户协议》和《隐私政策》查看详细信息。\n如您同意，请点击\"同意\"开始接受我们的服务。", privacyPolicyText, 0, false),
                privacyPolicyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Set spannable text
        textView.setText(spannableString);

        // 设置点击事件
        view.findViewById(2131230878).setOnClickListener(new AgreementConfirmClickListener(this, 0));
        // The same listener class is told apart by its second argument: 0 for the first view and 1
        // for the second.
        view.findViewById(2131230862).setOnClickListener(new AgreementConfirmClickListener(this, 1));

        // 获取主视图模型
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Scoping to the activity gives this dialog the same MainViewModel instance as the
            // activity; when detached, mainViewModel stays null.
            ViewModelProvider provider = new ViewModelProvider(activity);
            mainViewModel = provider.get(MainViewModel.class);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, 2131886375);
    }

    /**
     * 创建对话框时的回调方法
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the inflated layout's own background show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Back presses and outside touches do not dismiss it, so the user has to use one of the
        // two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new AgreementConfirmKeyListener(0));

        return dialog;
    }


    /**
     * 创建视图时的回调方法
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(2131427399, container, false);
    }

}
