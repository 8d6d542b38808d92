/*
 * Shows the consent popup for the user agreement and privacy policy, built on the
 * popup_user_and_privacy_agreement layout. init fills the intro text with the app name, tints that
 * name, and wires four click targets. Two of them fetch a document URL and open it in an in-app
 * web view. Agreeing saves consent and then notifies the optional callback, and refusing closes
 * the activity and ends the process.
 */
package com.bytedance.android.app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.android.app.ui.base.BasePopup;
import com.bytedance.android.libui.ui.activity.LibWebViewActivity;
import com.bytedance.android.libui.utils.AgreementUrlUtils;
import com.dixiangfanyizhan.fyb.R;

public class AgreementPopup extends BasePopup {
    /**
     * May be null; agreeing then only dismisses the popup and stores the consent.
     */
    private final AgreementCallback mICallBack;

    public interface AgreementCallback {
        void onAgreed();
    }

    public AgreementPopup(Activity activity, AgreementCallback callBack) {
        super(activity);
        this.mICallBack = callBack;
        init(activity);
    }

    private void init(Activity activity) {
        TextView spannableText = findViewById(R.id.spannable_text);
        TextView tvRefused = findViewById(R.id.tv_refused);
        TextView tvConsent = findViewById(R.id.tv_consent);
        TextView userPrivacy = findViewById(R.id.user_private_uri);
        TextView privacyPolicy = findViewById(R.id.privacy_policy_uri);

        String fullText = activity.getString(R.string.user_agreement_and_privacy_policy_context, activity.getString(R.string.app_other_name));
        SpannableString spannableString = new SpannableString(fullText);
        // 设置应用名称的字体颜色
        int agreeTargetIndex = fullText.indexOf(activity.getString(R.string.app_other_name));
        int agreeTargetEndIndex = activity.getString(R.string.app_other_name).length() + agreeTargetIndex;
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#8b5cff")), agreeTargetIndex, agreeTargetEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setText(spannableString);
        userPrivacy.setOnClickListener(v -> onUserAgreementClick(activity, v));
        privacyPolicy.setOnClickListener(v -> onPrivacyPolicyClick(activity, v));
        tvConsent.setOnClickListener(this::onAgreeClick);
        tvRefused.setOnClickListener(v -> onRefuseClick(activity, v));
    }

    private void onRefuseClick(Activity activity, View v) {
        dismiss();
        activity.finish();
        // System.exit(0) ends the whole process after the activity is finished, so nothing else in
        // the app runs once consent is refused.
        System.exit(0);
    }

    private void onAgreeClick(View v) {
        dismiss();
        // Consent is written before the callback, so code run from onAgreed already sees the
        // stored flag.
        SPUtils.getInstance().put("sp_is_agree_policy",true);
        if (mICallBack != null) {
            mICallBack.onAgreed();
        }
    }

    private void onPrivacyPolicyClick(Activity activity, View v) {
        // The URL arrives through a callback, not a return value. openPrivacyPolicy then starts
        // the web view titled "Privacy policy".
        AgreementUrlUtils.Companion.getPrivacyPolicyUrl(activity, this::openPrivacyPolicy);
    }

    private void onUserAgreementClick(Activity activity, View v) {
        AgreementUrlUtils.Companion.getUserAgreementUrl(activity, this::openUserAgreement);
    }

    private void openUserAgreement(String uri) {
        LibWebViewActivity.start(mActivity, uri, "用户协议");
    }

    private void openPrivacyPolicy(String uri) {
        LibWebViewActivity.start(mActivity, uri, "隐私政策");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_user_and_privacy_agreement;
    }

    @Override
    public void show() {
        super.show();
    }
}
