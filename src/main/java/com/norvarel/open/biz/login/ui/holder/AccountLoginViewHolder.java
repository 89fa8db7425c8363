/*
 * Drives a phone-and-password login page, with Butter Knife binding the views and routing clicks,
 * focus and text changes to the handlers here. init styles the page, attaches the phone formatter
 * and leaves the confirm button disabled; each text change then re-checks the phone and password
 * lengths to enable it. A login tap passes report, double-click, protocol and phone-format gates
 * in that order, then saves the phone and hands phone and password to the listener. Other taps
 * open password recovery, switch to phone login or toggle password visibility, and most actions
 * are reported through ReportUtil.
 */
package com.norvarel.open.biz.login.ui.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.ClickUtil;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.framework.core.utils.RegexUtil;
import com.norvarel.open.biz.login.ui.activity.JFFindPwdActivity;
import com.norvarel.open.biz.login.ui.activity.JFLoginActivity;
import com.norvarel.open.biz.login.ui.util.HolderUtil;
import com.norvarel.open.biz.login.ui.util.ReportUtil;
import com.norvarel.open.biz.login.ui.widget.ClearEditText;

import java.lang.reflect.Field;
import java.net.URLEncoder;

import vchat.video.R;

public class AccountLoginViewHolder extends V2BaseLoginViewHolder {
    @BindView(R.mipmap.ic_beauty_face)
    Button btnConfirm;
    @BindView(com.norvarel.open.biz.login.ui.R.mipmap.icon_back_arrow_gray_press)
    ClearEditText edtLoginPhone;
    @BindView(R.mipmap.icon_camera_close)
    ClearEditText edtLoginPwd;
    @BindView(com.norvarel.open.biz.login.ui.R.mipmap.icon_back_arrow_gray)
    TextView loginTitle;
    @BindView(R.mipmap.ic_beauty_default_face)
    TextView tvShowPwd;
    @BindView(com.norvarel.open.biz.login.ui.R.mipmap.icon_close_notify_open)
    TextView tvToPhoneLogin;
    @BindView(R.mipmap.ic_beauty_baby_face)
    View viewLine1;
    @BindView(R.mipmap.ic_beauty_brightness)
    View viewLine2;
    /**
     * Starts false and is applied only in init, so the button begins disabled until a text change
     * enables it.
     */
    private boolean confirmEnabled = false;

    /**
     * pagePath is assigned before bindWithGuide so it is already set while binding runs.
     */
    public AccountLoginViewHolder(Context context, View view, OnLoginClickListener listener, boolean option) {
        pagePath = "/login/account";
        super.bindWithGuide(context, view, listener, option);
    }

    /**
     * Spaces are stripped before counting, so a formatted "138 0013 8000" counts as 11 digits, and
     * with a password of at least 6 characters such as "abc123" the button is enabled. While the
     * page is not visible nothing is checked and the button keeps its state.
     */
    private void updateConfirmState() {
        if (!pageVisible) {
            return;
        }
        String phone = edtLoginPhone.getText().toString().replace(" ", "");
        String pwd = edtLoginPwd.getText().toString();
        if (phone.length() == 11 && pwd.length() >= 6) {
            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setEnabled(false);
        }
    }

    /**
     * An inherited style value of 0, or flagOther false, keeps the layout default. Reflection
     * failures are swallowed, which leaves the stock cursor.
     */
    private void applyStyle() {
        int bgRes = buttonBackground;
        if (bgRes != 0) {
            btnConfirm.setBackgroundResource(bgRes);
        }
        if (loginStyle != 0) {
            // The cursor drawable is only reachable through the hidden TextView field
            try {
                Field declaredField = TextView.class.getDeclaredField("mCursorDrawableRes");
                declaredField.setAccessible(true);
                declaredField.set(edtLoginPhone, loginStyle);
                declaredField.set(edtLoginPwd, loginStyle);
            } catch (Exception e) {}
        }
        if (flagOther) {
            // GONE, so the hidden title takes no space.
            loginTitle.setVisibility(View.GONE);
        }
        // protocolStyle is used here as the string resource for the button label.
        int textRes = protocolStyle;
        if (textRes != 0) {
            btnConfirm.setText(textRes);
        }
    }

    /**
     * The stored preference count decides the flag passed to fillSavedPhone; at 1 or below the
     * phone field also loses focus.
     */
    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        int selectNum = PreferenceUtil.getInt(context, "key_select_num");
        HolderUtil.fillSavedPhone(context, edtLoginPhone, selectNum > 1);
        if (selectNum <= 1) {
            edtLoginPhone.clearFocus();
        }
    }

    /**
     * Fires after each edit of any listed view, so the button state follows the text.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = {2131558725, 2131558724})
    public void afterTextChanged(Editable editable) {
        updateConfirmState();
    }

    /**
     * Each field forwards focus to its own ClearEditText handler and tints its underline with
     * tintColor while focused, restoring login_line_color when focus leaves. The password field is
     * reported when it loses focus and the phone field when it gains it.
     */
    @OnFocusChange({2131558724, 2131558725})
    public void focusChange(View view, boolean hasFocus) {
        if (view.getId() == com.norvarel.open.biz.login.ui.R.id.edt_login_pwd) {
            edtLoginPwd.onFocusChange(view, hasFocus);
            if (hasFocus) {
                viewLine2.setBackgroundColor(context.getResources().getColor(tintColor));
            } else {
                ReportUtil.reportInputClick(pagePath, "pwd", JFLoginActivity.fromPage, JFLoginActivity.eventFrom);
                viewLine2.setBackgroundColor(context.getResources()
                        .getColor(com.norvarel.open.biz.login.ui.R.color.login_line_color));
            }
        } else if (view.getId() == com.norvarel.open.biz.login.ui.R.id.edt_login_phone) {
            edtLoginPhone.onFocusChange(view, hasFocus);
            if (hasFocus) {
                ReportUtil.reportInputClick(pagePath, "phone", JFLoginActivity.fromPage, JFLoginActivity.eventFrom);
                viewLine1.setBackgroundColor(context.getResources().getColor(tintColor));
            } else {
                viewLine1.setBackgroundColor(context.getResources()
                        .getColor(com.norvarel.open.biz.login.ui.R.color.login_line_color));
            }
        }
    }

    @Override
    public void init() {
        super.init();
        applyStyle();
        HolderUtil.setAgreementText(tvProtocol, "account_login");
        HolderUtil.bindTextSizeWatcher(edtLoginPhone, 16, 20);
        HolderUtil.bindTextSizeWatcher(edtLoginPwd, 16, 20);
        HolderUtil.bindPhoneFormatter(edtLoginPhone);
        // Typeface.createFromAsset throws if the font asset is absent.
        edtLoginPhone.setTypeface(Typeface.createFromAsset(App.getCurrentApplication().getAssets(), "fonts/qtt_num_typeface.ttf"));
        btnConfirm.setEnabled(confirmEnabled);
    }

    /**
     * The click is reported before the double-click check, so suppressed repeat taps still count.
     * A phone failing RegexUtil.isMobileNO stops here with no message, and the phone is saved even
     * when no listener is attached.
     */
    @OnClick(2131558578)
    public void loginByAccount(View view) {
        ReportUtil.reportEvent(pagePath, "login_click", JFLoginActivity.fromPage, JFLoginActivity.eventFrom);
        if (ClickUtil.isFastDoubleClick(view.getId())) {
            return;
        }
        if (!isProtocolChecked()) {
            shakeProtocolDelayed();
            return;
        }
        String phone = edtLoginPhone.getText().toString().replace(" ", "");
        if (!RegexUtil.isMobileNO(phone)) {
            return;
        }
        String pwd = edtLoginPwd.getText().toString();
        HolderUtil.savePhone(context, phone);
        if (listener != null) {
            listener.onLogin(phone, pwd);
        }
    }

    @OnClick(2131558729)
    public void toFindPwd() {
        ReportUtil.reportEvent(pagePath, "find_pwd_click", JFLoginActivity.fromPage, JFLoginActivity.eventFrom);
        String phone = edtLoginPhone.getText().toString().replace(" ", "");
        // Only a valid mobile number is passed on; otherwise the recovery page gets an empty
        // string.
        JFFindPwdActivity.launch(context, URLEncoder.encode(RegexUtil.isMobileNO(phone) ? phone : ""));
    }

    @OnClick(2131558728)
    public void toPhoneLogin() {
        ReportUtil.reportEvent(pagePath, "to_phone_login", JFLoginActivity.fromPage, JFLoginActivity.eventFrom);
        if (listener != null) {
            listener.onSwitchLoginType(0);
        }
    }

    /**
     * The direction comes from comparing tvShowPwd's label with a fixed string, and each branch
     * sets the other label, so taps alternate between plain and masked text.
     */
    @OnClick(2131558576)
    public void trigger() {
        ReportUtil.reportEvent(pagePath, "show_pwd_click", JFLoginActivity.fromPage, JFLoginActivity.eventFrom);
        // The selection is read before the transformation changes and restored afterwards, only
        // when there is text and both indices are non-negative.
        int selectionStart = edtLoginPwd.getSelectionStart();
        int selectionEnd = edtLoginPwd.getSelectionEnd();
        if ("\u663e\u793a\u5bc6\u7801".equals(tvShowPwd.getText().toString())) {
            edtLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            if (TextUtils.isEmpty(edtLoginPwd.getText().toString())) {
                // 14sp for an empty field, 18sp once it has text, in both modes.
                edtLoginPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            } else {
                edtLoginPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
            }
            tvShowPwd.setText("\u9690\u85cf\u5bc6\u7801");
        } else {
            edtLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            if (TextUtils.isEmpty(edtLoginPwd.getText().toString())) {
                edtLoginPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            } else {
                edtLoginPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
            }
            tvShowPwd.setText("\u663e\u793a\u5bc6\u7801");
        }
        CharSequence text = edtLoginPwd.getText();
        if (text != null && text.length() > 0 && selectionStart >= 0 && selectionEnd >= 0) {
            edtLoginPwd.setSelection(selectionStart, selectionEnd);
        }
        if (!edtLoginPwd.hasFocusable()) {
            edtLoginPwd.requestFocus();
        }
    }
}
