/*
 * Drives a phone-number and SMS-captcha login screen: text watchers on the two inputs keep the
 * confirm and get-captcha controls in step with the typed values, and a complete entry triggers
 * login by itself. Tapping get-captcha registers an SMS receiver, requests a code, and on success
 * starts a 60-second cooldown timer whose state is checked under one shared key. A received SMS
 * fills the captcha field, which re-runs the watcher and can submit straight away. Submitting does
 * not call a login API here; it posts the phone and captcha as a CaptchaInputEvent on EventBus,
 * while release() stops the timer and unregisters the receiver.
 */
package com.norvarel.open.biz.login.ui.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.ActivityUtil;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.core.utils.ClickUtil;
import com.norvarel.framework.core.utils.KeyboardUtil;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.framework.core.utils.RegexUtil;
import com.norvarel.open.biz.login.LoginKit;
import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.model.SmsCaptchaModel;
import com.norvarel.open.biz.login.repository.GeneralResponse;
import com.norvarel.open.biz.login.repository.LoginApiException;
import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.R2;
import com.norvarel.open.biz.login.ui.activity.GraphVerifyDialog;
import com.norvarel.open.biz.login.ui.activity.JFLoginActivity;
import com.norvarel.open.biz.login.ui.activity.NotGetCaptchaDialog;
import com.norvarel.open.biz.login.ui.base.LoginBaseActivity;
import com.norvarel.open.biz.login.ui.event.CaptchaInputEvent;
import com.norvarel.open.biz.login.ui.receiver.LoginSmsReceiver;
import com.norvarel.open.biz.login.ui.util.CaptchaUtil;
import com.norvarel.open.biz.login.ui.util.HolderUtil;
import com.norvarel.open.biz.login.ui.util.LoginUiUtils;
import com.norvarel.open.biz.login.ui.util.ReportUtil;
import com.norvarel.open.biz.login.ui.widget.CaptchaCountdownTimer;
import com.norvarel.open.biz.login.ui.widget.ClearEditText;
import com.norvarel.qukan.pop.DialogManager;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public class PhoneLoginViewHolder extends V2BaseLoginViewHolder implements CaptchaCountdownTimer.Listener {

    /**
     * Cached result of the 11-digit check; checkProtocolAndLogin and updateLoginButtonState
     * refresh it, and getCaptcha reads it without recomputing.
     */
    private boolean isPhoneValid = false;
    @BindView(R2.id.edt_login_phone)
    public ClearEditText edtLoginPhone;
    @BindView(R2.id.edt_login_captcha)
    ClearEditText edtLoginCaptcha;
    @BindView(R2.id.cb_protocol_check)
    CheckBox cbProtocolCheck;
    @BindView(R2.id.tv_not_get_captcha)
    TextView tvNotGetCaptcha;
    @BindView(R2.id.tv_get_captcha)
    TextView tvGetCaptcha;
    @BindView(R2.id.btn_confirm)
    Button btnConfirm;
    @BindView(R2.id.tv_to_pwd_login)
    TextView tvToPwdLogin;
    /**
     * Kept so checkProtocolAndLogin can skip while this dialog is already showing, rather than
     * stacking a second one.
     */
    private PrivacyProtocolDialog privacyDialog = null;
    @BindView(R2.id.btn_otherLogin)
    Button btnOtherLogin;
    @BindView(R2.id.v_content_line_1)
    View viewLine1;
    @BindView(R2.id.v_content_line_2)
    View viewLine2;
    @BindView(R2.id.title)
    TextView loginTitle;
    @BindView(R2.id.mProtocolLayout)
    LinearLayout mProtocolLayout;
    @BindView(R2.id.iv_senddiamond)
    ImageView ivSenddiamond;
    @BindView(R2.id.ll_girls)
    LinearLayout llGirls;
    // 验证码弹窗
    private GraphVerifyDialog graphVerifyDialog;
    private NotGetCaptchaDialog notGetCaptchaDialog; //收不到验证码
    /**
     * Created lazily by hideKeyboard or startCountdown and reused, so both paths drive the same
     * timer on tvGetCaptcha.
     */
    private CaptchaCountdownTimer countdownTimer; //倒计时工具
    /**
     * Null whenever no receiver is registered; registerSmsReceiver and unregisterSmsReceiver both
     * rely on this.
     */
    private LoginSmsReceiver smsReceiver;

    public PhoneLoginViewHolder(Context context, View rootView, OnLoginClickListener listener, boolean flag) {
        // pagePath is set before bindWithGuide, so it already holds "/login/phone" when the base
        // binding runs.
        pagePath = "/login/phone";
        super.bindWithGuide(context, rootView, listener, flag);
    }

    /**
     * Empty codes are ignored. Setting the text fires the captcha TextWatcher, so an auto-filled
     * code can log in without a tap. The receiver is then dropped so later messages cannot
     * overwrite it.
     */
    final void fillCaptcha(String captcha) {
        if (TextUtils.isEmpty(captcha)) {
            return;
        }
        edtLoginCaptcha.setText(captcha);
        LoginUiUtils.showToast(context, "已为您自动填写验证码");
        unregisterSmsReceiver();
    }

    /**
     * Runs after every captcha edit and on the confirm click. It proceeds only when the page is
     * visible, the phone has 11 digits without spaces (e.g. "138 0013 8000" becomes 11 characters)
     * and the captcha has at least 4 characters.
     */
    private void checkProtocolAndLogin() {
        if (privacyDialog != null && privacyDialog.isShowing()) {
            return;
        }
        if (!pageVisible) {
            return;
        }
        isPhoneValid = edtLoginPhone.getText().toString().replace(" ", "").length() == 11;
        if (isPhoneValid && edtLoginCaptcha.getText().toString().length() >= 4) {
            String dtu = AppUtil.getDtu(App.getCurrentApplication());
            // A ticked agreement or a dtu of "9110001" submits at once with login way "1";
            // otherwise login way "0" is set and the privacy dialog's action ticks the box before
            // submitting.
            if (cbProtocolCheck.isChecked() || dtu.equals("9110001")) {
                LoginUiUtils.getLoginBridge().setLoginWay("1");
                submitLogin();
            } else {
                LoginUiUtils.getLoginBridge().setLoginWay("0");
                privacyDialog = new PrivacyProtocolDialog(context);
                privacyDialog.setAction(() -> {
                    cbProtocolCheck.setChecked(true);
                    submitLogin();
                });
                privacyDialog.show();
            }
        }

    }

    /**
     * Zero means no custom resource for buttonBackground, loginStyle and protocolStyle, so each
     * override is applied only when non-zero.
     */
    private void applyCustomStyle() {
        if (0 != buttonBackground) {
            btnConfirm.setBackgroundResource(buttonBackground);
        }
        if (0 != loginStyle) {
            try {
                // Writes TextView's private mCursorDrawableRes field by reflection so both inputs
                // use the loginStyle cursor drawable; any failure is swallowed and the default
                // cursor stays.
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(edtLoginPhone, loginStyle);
                f.set(edtLoginCaptcha, loginStyle);
            } catch (Exception ignored) {
            }
        }
        if (flagOther) {
            loginTitle.setVisibility(View.GONE);

        }
        if (0 != protocolStyle) {
            // protocolStyle is passed to setText, so it must be a string resource id.
            btnConfirm.setText(protocolStyle);
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void hideKeyboard() {
        super.hideKeyboard();
        // With a saved selection count above 1, fillSavedPhone is told so and focus is kept;
        // otherwise the phone field loses focus after filling.
        int selectNum = PreferenceUtil.getInt(context, "key_select_num");
        HolderUtil.fillSavedPhone(context, edtLoginPhone, selectNum > 1);
        if (selectNum <= 1) {
            edtLoginPhone.clearFocus();
        }
        // One-element array used as an out parameter: isWithinCooldown writes the remaining
        // milliseconds into slot 0.
        long[] remainMs = new long[1];
        if (CaptchaUtil.isWithinCooldown(context, "key_find_pwd_countdown_tel", remainMs)) {
            if (countdownTimer == null) {
                countdownTimer = new CaptchaCountdownTimer((LoginBaseActivity) context, tvGetCaptcha, "key_find_pwd_countdown_tel", this);
            }
            // Resumes a cooldown that is still running, with its remaining time and false as the
            // second argument, where startCountdown passes a full 60000 ms and true.
            countdownTimer.startCountdown(remainMs[0], false);
        }
    }

    @Override
    public void onCountdownFinished() {
        // Once the cooldown ends no code is expected any more, so the receiver is dropped and the
        // get-captcha colour is recomputed outside the cooldown.
        unregisterSmsReceiver();
        updateLoginButtonState();
    }

    private void requestSmsCaptcha(final String phoneNo) {
        // The arguments 7, "" and 0 are passed as they stand; the same 7 is given to
        // GraphVerifyDialog on the 40171 path.
        LoginKit.getInstance().requestSmsCode(context, phoneNo,
                7, "", 0,
                new IRequestCallback<GeneralResponse<SmsCaptchaModel>>() {
                    @Override
                    public void onSuccess(GeneralResponse<SmsCaptchaModel> response) {
                        SmsCaptchaModel data = response.data;
                        LoginUiUtils.showToast(context, "验证码已发送");
                        // Success starts the 60-second cooldown before refreshing, so
                        // updateLoginButtonState sees the cooldown and greys the get-captcha text.
                        startCountdown();
                        updateLoginButtonState();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // No SMS will come after a failed request, so the receiver registered in
                        // getCaptcha is removed first.
                        unregisterSmsReceiver();
                        LoginBaseActivity activity = (LoginBaseActivity) context;
                        if (throwable instanceof LoginApiException) {
                            LoginApiException e = (LoginApiException) throwable;
                            // Error code 40171 opens a GraphVerifyDialog instead of an error
                            // message, but only while the activity is resumed; passing it starts
                            // the countdown with the full time rather than remainSeconds.
                            if (e.code == 40171) {
                                if (activity.isPageResumed()) {
                                    graphVerifyDialog = new GraphVerifyDialog(activity, phoneNo,
                                            7, new GraphVerifyDialog.Listener() {
                                        @Override
                                        public void onVerified(int remainSeconds) {
                                            startCountdown();
                                        }
                                    });
                                    DialogManager.requestShow(activity, graphVerifyDialog);
                                }
                            } else {
                                LoginUiUtils.showNetworkError(context, e);
                            }
                        } else {
                            // Any throwable that is not a LoginApiException gets a generic
                            // connection-failure toast.
                            LoginUiUtils.showToast(context, "连接失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Confirm is enabled only for 11 digits plus a captcha of at least 4 characters. Get-captcha
     * is enabled by a valid phone alone, but it takes the tint colour only outside the cooldown
     * and the hint colour otherwise.
     */
    private void updateLoginButtonState() {
        if (!pageVisible) {
            return;
        }
        isPhoneValid = edtLoginPhone.getText().toString().replace(" ", "").length() == 11;

        boolean canSubmit = isPhoneValid && edtLoginCaptcha.getText().toString().length() >= 4;
        btnConfirm.setEnabled(canSubmit);
        tvGetCaptcha.setEnabled(isPhoneValid);
        long[] remainMs = new long[1];
        if (isPhoneValid && !CaptchaUtil.isWithinCooldown(context, "key_find_pwd_countdown_tel", remainMs)) {
            tvGetCaptcha.setTextColor(context.getResources().getColor(tintColor));

        } else {
            tvGetCaptcha.setTextColor(context.getResources().getColor(R.color.login_input_hint_color));
        }
    }

    /**
     * Repeat calls do nothing while a receiver exists, which prevents double registration. It
     * registers only if the activity still exists and the captcha field is bound.
     */
    private void registerSmsReceiver() {
        if (smsReceiver != null) {
            return;
        }
        Activity activity = (Activity) context;
        if (ActivityUtil.checkActivityExist(activity) && null != edtLoginCaptcha) {
            smsReceiver = new LoginSmsReceiver(new LoginSmsReceiver.ISMSListener() {
                @Override
                public void onCodeReceived(String code) {
                    fillCaptcha(code);
                }
            });
            IntentFilter filter = new IntentFilter();
            // Listens for the platform's incoming-SMS broadcast; the code is pulled out by
            // LoginSmsReceiver and handed to fillCaptcha.
            filter.addAction("android.provider.Telephony.SMS_RECEIVED");
            activity.registerReceiver(smsReceiver, filter);
        }
    }

    private void startCountdown() {
        // Skipped while the page is hidden; hideKeyboard can later resume from the remaining time
        // kept under the same key.
        if (!pageVisible) {
            return;
        }
        if (countdownTimer == null) {
            countdownTimer = new CaptchaCountdownTimer((LoginBaseActivity) context, tvGetCaptcha, "key_find_pwd_countdown_tel", this);
        }
        // 60000L ms is a fresh 60-second cooldown.
        countdownTimer.startCountdown(60000L, true);
    }

    private void unregisterSmsReceiver() {
        Activity activity = (Activity) context;
        if (null != smsReceiver) {
            // Unregister errors are ignored, and the field is cleared either way so a later
            // registerSmsReceiver can register again.
            try {
                activity.unregisterReceiver(smsReceiver);
            } catch (Exception e) {
                // ignored
            }
            smsReceiver = null;
        }
    }

    @Override
    public void init() {
        // Base setup runs first, then the style overrides that depend on its values.
        super.init();
        applyCustomStyle();
        // The password-login link is shown only when the provider's enabled ways include
        // "account_login".
        if (LoginUiUtils.getLoginProvider().getEnabledWays().contains("account_login")) {
            tvToPwdLogin.setVisibility(View.VISIBLE);
        }
        if (PreferenceUtil.getBoolean(context, "is_hide_other", false)) {
            hideOtherWay();
        }
        HolderUtil.setAgreementText(tvProtocol, "tel_login");
        // Both inputs resize text between 16 and 20, and the phone field is formatted with spaces,
        // which is why every phone read strips " ".
        HolderUtil.bindTextSizeWatcher(edtLoginPhone, 16, 20);
        HolderUtil.bindTextSizeWatcher(edtLoginCaptcha, 16, 20);
        HolderUtil.bindPhoneFormatter(edtLoginPhone);
        edtLoginPhone.setTypeface(
                Typeface.createFromAsset(App.getCurrentApplication().getAssets(), "fonts/qtt_num_typeface.ttf"));
        edtLoginCaptcha.setTypeface(
                Typeface.createFromAsset(App.getCurrentApplication().getAssets(), "fonts/qtt_num_typeface.ttf"));
        String dtu = AppUtil.getDtu(App.getCurrentApplication());
        // A dtu of "9110001" hides the whole agreement row, matching the checks in
        // checkProtocolAndLogin and submitLogin; any other value starts with the box unticked.
        if (dtu.equals("9110001")) {
            mProtocolLayout.setVisibility(View.GONE);
        } else {
            cbProtocolCheck.setChecked(false);
        }
        if (dtu.equals("9110004")) {
            ivSenddiamond.setVisibility(View.GONE);
            llGirls.setVisibility(View.GONE);
        }
        // One specific package name hides only the diamond image, while dtu "9110004" also hides
        // the girls row.
        if (App.getCurrentApplication().getPackageName().equals("com.livechat.mitu.app")) {
            ivSenddiamond.setVisibility(View.GONE);
        }
        edtLoginCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button state is updated before checkProtocolAndLogin, so isPhoneValid is
                // fresh when auto-login is decided.
                updateLoginButtonState();
                checkProtocolAndLogin();
            }
        });
        edtLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Phone edits only refresh the button state; they never trigger login.
                updateLoginButtonState();
            }
        });
    }

    /**
     * Focus is passed on to each ClearEditText's own onFocusChange, so its behaviour runs next to
     * this one. Gaining focus reports the click and tints that field's underline; losing it
     * restores the line colour.
     */
    @OnFocusChange({R2.id.edt_login_captcha, R2.id.edt_login_phone})
    public void focusChange(View view, boolean hasFocus) {
        if (view.getId() == R.id.edt_login_captcha) {
            edtLoginCaptcha.onFocusChange(view, hasFocus);
            if (hasFocus) {
                ReportUtil.reportInputClick(pagePath, "captcha", JFLoginActivity.fromPage, JFLoginActivity.eventFrom);
                viewLine2.setBackgroundColor(context.getResources().getColor(tintColor));
            } else {
                viewLine2.setBackgroundColor(context.getResources().getColor(R.color.login_line_color));

            }
        } else if (view.getId() == R.id.edt_login_phone) {
            edtLoginPhone.onFocusChange(view, hasFocus);
            if (hasFocus) {
                ReportUtil.reportInputClick(pagePath, "phone", JFLoginActivity.fromPage, JFLoginActivity.eventFrom);
                viewLine1.setBackgroundColor(context.getResources().getColor(tintColor));
            } else {
                viewLine1.setBackgroundColor(context.getResources().getColor(R.color.login_line_color));
            }
        }
    }

    @OnClick(R2.id.tv_get_captcha)
    public void getCaptcha() {
        ReportUtil.reportEvent(pagePath, "get_captcha_click", JFLoginActivity.fromPage, JFLoginActivity.eventFrom);
        final String phoneNo = edtLoginPhone.getText().toString().replace(" ", "");
        // prepareCaptcha runs before the double-click and validity checks, so it runs on every
        // tap.
        LoginUiUtils.getLoginBridge().prepareCaptcha(context, phoneNo, JFLoginActivity.fromPage);
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (!isPhoneValid) {
            return;
        }
        long[] remainMs = new long[1];
        // The cooldown is checked again here because the text stays tappable with a valid phone
        // during the countdown.
        if (CaptchaUtil.isWithinCooldown(context, "key_find_pwd_countdown_tel", remainMs)) {
            LoginUiUtils.showToast(context, "请稍后再试");
            return;
        }
        edtLoginCaptcha.requestFocus();
        KeyboardUtil.openSoftKeyboard(edtLoginCaptcha);
        // The receiver is registered before the request, so a quickly delivered SMS is not missed.
        registerSmsReceiver();
        requestSmsCaptcha(phoneNo);
    }

    @OnClick({R2.id.btn_confirm})
    public void loginBtnClick() {
        checkProtocolAndLogin();
    }

    /**
     * A dtu of "9110001" skips the agreement toast, but isProtocolChecked from the base can still
     * stop the submit and shake the agreement.
     */
    public void submitLogin() {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        String dtu = AppUtil.getDtu(App.getCurrentApplication());
        if (!cbProtocolCheck.isChecked() && !dtu.equals("9110001")) {
            LoginUiUtils.showToast(context, "请勾选同意下方的用户协议");
            return;
        }
        ReportUtil.reportEvent(pagePath, "login_click", JFLoginActivity.fromPage, JFLoginActivity.eventFrom);
        if (!isProtocolChecked()) {
            shakeProtocolDelayed();
            return;
        }
        String phoneNo = edtLoginPhone.getText().toString().replace(" ", "");
        // The spaceless phone must also pass RegexUtil.isMobileNO; a failed match shows a toast
        // and nothing is saved or posted.
        if (!RegexUtil.isMobileNO(phoneNo)) {
            LoginUiUtils.showToast(context, "您输入的手机号不正确");
            return;
        }
        // The phone is saved for fillSavedPhone to reuse. The login request itself is left to
        // whoever subscribes to CaptchaInputEvent on EventBus.
        HolderUtil.savePhone(context, phoneNo);
        String captcha = edtLoginCaptcha.getText().toString();
        CaptchaInputEvent event = new CaptchaInputEvent();
        event.captcha = captcha;
        event.phone = phoneNo;
        EventBus.getDefault().post(event);
    }

    @Override
    public void release() {
        super.release();
        // Cancelling the timer and dropping the receiver keeps neither tied to the activity after
        // release.
        if (countdownTimer != null) {
            countdownTimer.cancelCountdown();
        }
        unregisterSmsReceiver();
    }

    @OnClick(R2.id.tv_not_get_captcha)
    public void showDialog() {
        ReportUtil.reportEvent(pagePath, "no_captcha_click", JFLoginActivity.fromPage, JFLoginActivity.eventFrom);
        // The dialog is created on the first tap and reused after that, and shown through
        // DialogManager.
        if (notGetCaptchaDialog == null) {
            notGetCaptchaDialog = new NotGetCaptchaDialog(context);
        }
        DialogManager.requestShow((Activity) context, notGetCaptchaDialog);
    }

    @OnClick(R2.id.btn_otherLogin)
    public void showOtherLogin() {
        // The button hides itself before showOtherWay, so the other login ways can be revealed
        // only once.
        btnOtherLogin.setVisibility(View.GONE);
        showOtherWay();
    }

    @OnClick(R2.id.tv_to_pwd_login)
    public void toPwdLogin() {
        ReportUtil.reportEvent(pagePath, "to_account_login", JFLoginActivity.fromPage, JFLoginActivity.eventFrom);
        if (listener != null) {
            // Type 1 is passed to the listener; nothing happens when no listener was given.
            listener.onSwitchLoginType(1);
        }
    }

}
