/*
 * A one-tap login screen that shows a masked, pre-fetched phone number and lets the user confirm
 * it or switch to another login type. The constructor sets the report path and binds the views;
 * init then styles the views from the login provider's settings and fills in the number. The
 * button clicks report an event, check the protocol agreement and hand the action to the
 * OnLoginClickListener given at construction.
 */
package com.norvarel.open.biz.login.ui.holder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvarel.framework.core.utils.ClickUtil;
import com.norvarel.framework.core.utils.KeyboardUtil;
import com.norvarel.open.biz.login.fastlogin.FastLoginService;
import com.norvarel.open.biz.login.ui.activity.JFLoginActivity;
import com.norvarel.open.biz.login.ui.util.HolderUtil;
import com.norvarel.open.biz.login.ui.util.LoginUiUtils;
import com.norvarel.open.biz.login.ui.util.ReportUtil;
import com.norvarel.open.biz.login.ui.widget.click.ViewClickEffectListener;
import com.norvarel.qukan.utils.FontsUtil;

import vchat.faceme.R;

public class FastLoginViewHolder extends V2BaseLoginViewHolder {

    @BindView(R.mipmap.icon_contacts_detail_evaluation_label) ImageView imgAppIcon;
    @BindView(R.mipmap.heart_draw_join) TextView tvPhone;
    @BindView(R.mipmap.icon_contacts_detail_info_interests) Button tvCmccLogin;
    @BindView(R.mipmap.icon_contacts_detail_info_label) Button tvOtherLogin;
    @BindView(R.mipmap.icon_complete) TextView fastLoginTitle;
    @BindView(R.mipmap.icon_contacts_detail_detailed_info) ImageView fastLoginImg;

    public FastLoginViewHolder(Context context, View parentView, OnLoginClickListener listener, boolean flagOther) {
        // Set before binding so that events reported later carry this path.
        this.pagePath = "/login/fast";
        bindWithGuide(context, parentView, listener, flagOther);
    }

    private void applyLoginUiConfig() {
        int loginIcon = LoginUiUtils.getLoginProvider().getLoginLogoRes();
        // A provider value of 0 means no custom logo, so the module's default logo is used
        // instead.
        if (loginIcon == 0) {
            loginIcon = com.norvarel.open.biz.login.ui.R.mipmap.icon_login_logo;
        }
        imgAppIcon.setImageResource(loginIcon);

        String title = LoginUiUtils.getLoginProvider().getFastLoginTitle();
        // The title view is shown only for a non-null, non-empty title; otherwise it keeps its
        // layout visibility.
        if (title != null && !title.equals("")) {
            HolderUtil.setHtmlText(fastLoginTitle, title);
            fastLoginTitle.setVisibility(View.VISIBLE);
        }

        int loginImg = LoginUiUtils.getLoginProvider().getFastLoginImgRes();
        if (loginImg != 0) {
            fastLoginImg.setImageResource(loginImg);
            fastLoginImg.setVisibility(View.VISIBLE);
        }

        // 0 means no custom background, so the button keeps the one from its layout.
        int buttonBackground = this.buttonBackground;
        if (buttonBackground != 0) {
            tvCmccLogin.setBackgroundResource(buttonBackground);
        }

        // Runs last so it overrides the VISIBLE settings above: in the other-login or guide mode,
        // the icon, title and image are always hidden.
        if (flagOther || showGuide) {
            imgAppIcon.setVisibility(View.GONE);
            fastLoginTitle.setVisibility(View.GONE);
            fastLoginImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        // Null check because the binding may already have cleared this field.
        if (tvCmccLogin != null) {
            KeyboardUtil.closeSoftKeyboard(tvCmccLogin);
        }
    }

    @Override
    public void init() {
        super.init();

        tvOtherLogin.setOnTouchListener(new ViewClickEffectListener());
        applyLoginUiConfig();
        String phoneNumber = FastLoginService.getInstance().getPhoneNumber();
        // Only an 11-character number is masked and shown; e.g. "12345678901" becomes "123 ****
        // 8901", and any other length leaves tvPhone unchanged.
        if (phoneNumber != null && phoneNumber.length() == 11) {
            String text = phoneNumber.substring(0, 3) + " **** " + phoneNumber.substring(7);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
            // Applies the custom typeface to the first three digits, indices 0 to 3.
            stringBuilder.setSpan(FontsUtil.getInstance(context)
                    .createTypefaceSpan(), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // In the 13-character masked text, index 9 is where the last four digits begin, after
            // "123" plus the 6-character " **** ".
            stringBuilder.setSpan(FontsUtil.getInstance(context)
                    .createTypefaceSpan(), 9, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPhone.setText(stringBuilder);
        }
        HolderUtil.setLoginProtocolText(tvProtocol,"fast_login");
    }

    /**
     * 移动免密登录
     */
    @OnClick(2131558733)
    public void loginByCmcc(View view) {
        // Repeat clicks on the same view id are ignored before anything is reported.
        if (ClickUtil.isFastDoubleClick(view.getId())) {
            return;
        }
        // The click is reported before the agreement check, so attempts blocked by an unchecked
        // box are still counted.
        ReportUtil.reportEvent(pagePath, "login_click", JFLoginActivity.fromPage, JFLoginActivity.eventFrom);
        // Without agreement the listener is not called; the protocol text shakes to prompt the
        // user instead.
        if (!isProtocolChecked()) {
            shakeProtocolDelayed();
            return;
        }
        if (listener != null) {
            listener.onCmccLogin();
        }
    }

    @OnClick(2131558734)
    public void toOtherLogin() {
        // Switches to login type 0 whether or not the protocol is checked.
        ReportUtil.reportEvent(pagePath, "to_other_click", JFLoginActivity.fromPage, JFLoginActivity.eventFrom);
        if (listener != null) {
            listener.onSwitchLoginType(0);
        }
    }
}
