/*
 * Runs a password-recovery screen: the user types a phone number, requests an SMS code, then
 * enters that code and a new password. confirm validates the inputs and calls
 * LoginKit.findPassword, whose success chains into loginByPassword and then hands the user to the
 * login bridge. captchaId is shared state: a successful SMS send or a passed graphic verification
 * sets it, and findPassword consumes it. The SMS receiver is registered on each code request and
 * dropped when a code is auto-filled, the send fails, the countdown ends or the screen stops. The
 * countdown is stored under a fixed key, so initData can resume a cooldown that is still running.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.sylelix.innosdk.pb.InnoMain;
import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.ActivityUtil;
import com.norvarel.framework.core.utils.KeyboardUtil;
import com.norvarel.framework.core.utils.NetworkUtil;
import com.norvarel.framework.core.utils.RegexUtil;
import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.biz.login.LoginKit;
import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.callback.LoginErrorException;
import com.norvarel.open.biz.login.model.SmsCaptchaModel;
import com.norvarel.open.biz.login.repository.GeneralResponse;
import com.norvarel.open.biz.login.repository.LoginApiException;
import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.R2;
import com.norvarel.open.biz.login.ui.base.LoginBaseActivity;
import com.norvarel.open.biz.login.ui.config.LoginHelper;
import com.norvarel.open.biz.login.ui.config.LoginUiConstants;
import com.norvarel.open.biz.login.ui.receiver.LoginSmsReceiver;
import com.norvarel.open.biz.login.ui.util.CaptchaUtil;
import com.norvarel.open.biz.login.ui.util.HolderUtil;
import com.norvarel.open.biz.login.ui.util.LoginUiUtils;
import com.norvarel.open.biz.login.ui.util.ReportUtil;
import com.norvarel.open.biz.login.ui.widget.CaptchaCountdownTimer;
import com.norvarel.open.biz.login.ui.widget.ClearEditText;
import com.norvarel.qukan.pop.DialogManager;

import java.lang.reflect.Field;
import java.util.HashMap;

public class JFFindPwdActivity extends LoginBaseActivity implements CaptchaCountdownTimer.Listener {

    private static final String TAG = JFFindPwdActivity.class.getSimpleName();

    @BindView(R2.id.edt_find_phone)
    ClearEditText edtFindPhone;
    @BindView(R2.id.edt_find_captcha)
    ClearEditText edtFindCaptcha;
    @BindView(R2.id.edt_find_new_pwd)
    ClearEditText edtFindNewPwd;
    /**
     * Underlines below the phone, captcha and new-password fields; onFocusChange paints each one
     * with highlightColor while its field has focus and with login_line_color otherwise.
     */
    @BindView(R2.id.view_line0)
    View viewLine0;
    @BindView(R2.id.view_line1)
    View viewLine1;
    @BindView(R2.id.view_line2)
    View viewLine2;
    @BindView(R2.id.tv_get_captcha)
    TextView tvGetCaptcha;
    @BindView(R2.id.btn_confirm)
    Button btnConfirm;
    @BindView(R2.id.tv_show_pwd)
    TextView tvShowPwd;

    /**
     * Holds a color resource id rather than a color value: every use goes through
     * getResources().getColor, and initConfig falls back to R.color.login_light_color when the
     * provider returns 0.
     */
    protected int highlightColor;

    /**
     * Filled from the launch extra in initViews and overwritten by each sendSmsCaptcha and
     * resetPassword call; the reset success callback reads this field rather than its own
     * parameter.
     */
    private String phoneNumber;
    /**
     * Id from the last successful SMS send or graphic verification; it stays 0 until one of them
     * succeeds, and resetPassword passes it to findPassword.
     */
    private int captchaId;
    /**
     * Non-null only while registered; registerSmsReceiver and unregisterSmsReceiver keep that
     * pairing so unregisterReceiver is never called for a receiver that is not registered.
     */
    private LoginSmsReceiver smsReceiver;
    private CaptchaCountdownTimer countdownTimer;
    private GraphVerifyDialog graphVerifyDialog;
    private String newPassword;
    /**
     * Analytics context passed to every ReportUtil call on this screen; initConfig takes it from
     * the extras or from JFLoginActivity's static values.
     */
    private String fromPage;
    private String eventFrom;

    /**
     * Returns early when a receiver is already registered, so repeated code requests never stack
     * receivers. It also skips registration when the activity is gone or the captcha view is
     * unbound, because the listener writes into that field through fillCaptcha.
     */
    private void registerSmsReceiver() {
        if (smsReceiver != null) {
            return;
        }
        if (!ActivityUtil.checkActivityExist(this) || edtFindCaptcha == null) {
            return;
        }

        smsReceiver = new LoginSmsReceiver(new LoginSmsReceiver.ISMSListener() {
            @Override
            public void onCodeReceived(String code) {
                fillCaptcha(code);
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(smsReceiver, filter);
    }

    /**
     * Checks emptiness first and mobile format second, each with its own toast; callers strip
     * spaces before calling, so the space-formatted display text never reaches the regex.
     */
    private boolean validatePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            LoginUiUtils.showToast(this, "手机号不能为空");
            return false;
        }
        if (!RegexUtil.isMobileNO(phone)) {
            LoginUiUtils.showToast(this, "您输入的手机号不正确");
            return false;
        }
        return true;
    }

    /**
     * A provider value of 0 means no override, so the default cursor and button background stay in
     * place.
     */
    private void applyThemeStyles() {
        int cursorDrawableRes = LoginUiUtils.getLoginProvider().getCursorDrawableRes();
        if (cursorDrawableRes != 0) {
            // The cursor drawable is only reachable through TextView's hidden field
            try {
                // If the field lookup or write throws, the empty catch keeps the default cursor
                // and the button styling below still runs.
                Field cursorDrawableField = TextView.class.getDeclaredField("mCursorDrawableRes");
                cursorDrawableField.setAccessible(true);
                cursorDrawableField.set(edtFindPhone, cursorDrawableRes);
                cursorDrawableField.set(edtFindCaptcha, cursorDrawableRes);
                cursorDrawableField.set(edtFindNewPwd, cursorDrawableRes);
            } catch (Exception e) {
            }
        }
        int buttonDrawableRes = LoginUiUtils.getLoginProvider().getButtonBackgroundRes();
        if (buttonDrawableRes != 0) {
            btnConfirm.setBackgroundResource(buttonDrawableRes);
        }
    }

    /**
     * On failure it reports, shows a message chosen by exception type and clears the captcha
     * field, so the user has to type a code again. On success it chains into loginWithNewPassword;
     * cancellation does nothing.
     */
    private void resetPassword(final String phone, final String captcha, final String password) {
        phoneNumber = phone;
        newPassword = password;
        LoginKit.get()
                .findPassword(this, phone, password, null, captcha, captchaId,
                        new IRequestCallback<GeneralResponse>() {
                            @Override
                            public void onFailed(Throwable error) {
                                ReportUtil.reportLoginFail("/login/findPwd", "修改密码失败",
                                        fromPage, eventFrom);
                                if (error instanceof LoginApiException) {
                                    LoginUiUtils.showNetworkError(JFFindPwdActivity.this, error);
                                } else {
                                    LoginUiUtils.showToast(JFFindPwdActivity.this,
                                            "连接失败，请稍后重试");
                                }
                                // The callback can arrive after the views are unbound, hence the
                                // null check.
                                if (edtFindCaptcha != null) {
                                    edtFindCaptcha.setText("");
                                }
                            }

                            @Override
                            public void onSuccess(GeneralResponse result) {
                                LoginUiUtils.showToast(JFFindPwdActivity.this, "密码修改成功");
                                // phoneNumber is the field written at the top of resetPassword,
                                // not the phone parameter.
                                loginWithNewPassword(phoneNumber, password);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
    }

    /**
     * Every failure drops the SMS receiver, because no code will arrive for a request that failed.
     * Error 40171 opens the graphic verification dialog instead of showing an error. Passing that
     * dialog has the same effect as a successful send: the id is stored, the countdown starts and
     * focus moves to the captcha field.
     */
    private void sendSmsCaptcha(final String phone) {
        phoneNumber = phone;
        LoginKit.get()
                .getSmsCaptcha(this, phone, 2, "", 0,
                        new IRequestCallback<GeneralResponse<SmsCaptchaModel>>() {
                            @Override
                            public void onFailed(Throwable error) {
                                unregisterSmsReceiver();
                                if (error instanceof LoginApiException) {
                                    LoginApiException loginError = (LoginApiException) error;
                                    // 40171: a graphic verification is required before the SMS is sent
                                    if (loginError.code == 40171) {
                                        // The dialog is shown only while the activity is resumed;
                                        // otherwise this failure produces no visible feedback.
                                        if (resumed) {
                                            graphVerifyDialog = new GraphVerifyDialog(
                                                    JFFindPwdActivity.this, phone, 2,
                                                    new GraphVerifyDialog.Listener() {
                                                        @Override
                                                        public void onVerified(int verifyId) {
                                                            captchaId = verifyId;
                                                            startCountdown();
                                                            focusCaptchaField();
                                                        }
                                                    });
                                            DialogManager.requestShow(JFFindPwdActivity.this, graphVerifyDialog);
                                        }
                                    } else {
                                        LoginUiUtils.showNetworkError(JFFindPwdActivity.this, loginError);
                                    }
                                } else {
                                    LoginUiUtils.showToast(JFFindPwdActivity.this,
                                            "连接失败，请稍后重试");
                                }
                            }

                            @Override
                            public void onSuccess(GeneralResponse<SmsCaptchaModel> result) {
                                SmsCaptchaModel captchaModel = result.data;
                                // The id returned here is what findPassword later needs alongside
                                // the typed code.
                                captchaId = captchaModel.id;
                                LoginUiUtils.showToast(JFFindPwdActivity.this, "验证码已发送");
                                startCountdown();
                                focusCaptchaField();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
    }

    /**
     * When offline it only shows a toast and stops. Otherwise it calls the onRetry hook and closes
     * the soft keyboard.
     */
    private void handleFailure(Throwable error, String phone) {
        if (!NetworkUtil.isNetworkConnected(getApplicationContext())) {
            LoginUiUtils.showToast(this, "网络尚未连接");
            return;
        }
        onRetry();
        KeyboardUtil.closeSoftKeyboard(findViewById(android.R.id.content));
    }

    /**
     * Null or empty codes are ignored. After a code is filled the receiver is removed, so a later
     * SMS cannot overwrite what was filled.
     */
    final void fillCaptcha(String captcha) {
        if (!TextUtils.isEmpty(captcha)) {
            edtFindCaptcha.setText(captcha);
            LoginUiUtils.showToast(this, "已为您自动填写验证码");
            unregisterSmsReceiver();
        }
    }

    /**
     * Notifies the bridge of the user, pushes member id and login-way label into InnoMain's value
     * map, then reports completion with the same label and "find_pwd" as the source.
     */
    private void onLoginSucceeded(UserModel user, int loginType) {
        LoginUiUtils.getLoginBridge().onLoginSuccess(this, user);
        HashMap<String, Object> reportParams = new HashMap<>(16);
        reportParams.put("member_id", user.getMemberId());
        // loginType must be a valid index into LoginUiConstants.LOGIN_WAYS. This screen always
        // passes 1.
        reportParams.put("action", LoginUiConstants.LOGIN_WAYS[loginType]);
        InnoMain.changeValueMap(reportParams);
        LoginUiUtils.getLoginBridge().onLoginComplete(this, LoginUiConstants.LOGIN_WAYS[loginType], "find_pwd");
    }

    /**
     * Called after a code is sent or verification passes, so the user can type the code straight
     * away; the null check covers callbacks that arrive after unbinding.
     */
    private void focusCaptchaField() {
            if (edtFindCaptcha == null) {
                return;
            }
            if (edtFindCaptcha.hasFocus()) {
                return;
            }
            edtFindCaptcha.requestFocus();
    }

    /**
     * A failure is reported and routed to handleLoginError with source 1; a success is reported
     * and passed to onLoginSucceeded with login type 1.
     */
    private void loginWithNewPassword(final String phone, final String password) {
        LoginKit.get()
                .loginByPassword(this, phone, password,
                        new IRequestCallback<GeneralResponse<UserModel>>() {
                            @Override
                            public void onFailed(Throwable error) {
                                ReportUtil.reportLoginFail("/login/findPwd", "用新密码登录失败",
                                        fromPage, eventFrom);
                                handleLoginError(error, phone, 1);
                            }

                            @Override
                            public void onSuccess(GeneralResponse<UserModel> result) {
                                final UserModel user = result.data;
                                ReportUtil.reportEvent("/login/findPwd", "login_success",
                                        fromPage, eventFrom);
                                onLoginSucceeded(user, 1);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
    }

    /**
     * The phone goes under "_tel_key", and initViews reads it back to prefill the phone field.
     */
    public static void launch(Context context, String phone) {
        Intent intent = new Intent(context, JFFindPwdActivity.class);
        intent.putExtra("_tel_key", phone);
        context.startActivity(intent);
    }

    /**
     * Both controls depend on the phone with spaces removed. For example, "138 0013 8000" strips
     * to 11 characters, which enables the get-code link; confirm additionally needs a captcha of
     * exactly 4 characters and a password of at least 6, so a captcha of "12345" keeps it
     * disabled.
     */
    private void updateButtonStates() {
        String phone = edtFindPhone.getText().toString().replace(" ", "");
        if (phone.length() == 11) {
            tvGetCaptcha.setEnabled(true);
            tvGetCaptcha.setTextColor(getResources().getColor(highlightColor));
        } else {
            tvGetCaptcha.setEnabled(false);
            tvGetCaptcha.setTextColor(getResources().getColor(R.color.login_input_hint_color));
        }
        if (phone.length() == 11 && edtFindCaptcha.getText().length() == 4
                && edtFindNewPwd.getText().length() >= 6) {
            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setEnabled(false);
        }
    }

    /**
     * The timer is created once and reused. It shares its key with initData so a running cooldown
     * survives reopening the screen; a fresh countdown is 60000 ms, started with true, while
     * initData resumes with false.
     */
    private void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new CaptchaCountdownTimer(
                    JFFindPwdActivity.this, tvGetCaptcha,
                    "key_find_pwd_countdown_tel", this);
        }
        countdownTimer.startCountdown(60000L, true);
    }

    private void unregisterSmsReceiver() {
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    /**
     * When offline it shows a toast and skips the rest. LoginApiException and LoginErrorException
     * get showNetworkError and any other error gets the generic toast. handleFailure runs only
     * when LoginHelper.checkApiError accepts the error and the error is a LoginApiException.
     */
    private void handleLoginError(Throwable error, String phone, int authSource) {
        if (!NetworkUtil.isNetworkConnected(getApplicationContext())) {
            LoginUiUtils.showToast(this, "连接失败，请稍后重试");
            return;
        }
        boolean isApiException = error instanceof LoginApiException;
        if (isApiException || error instanceof LoginErrorException) {
            LoginUiUtils.showNetworkError(this, error);
        } else {
            LoginUiUtils.showToast(this, "连接失败，请稍后重试");
        }

        if (LoginHelper.checkApiError(this, error) && isApiException) {
            handleFailure(error, phone);
        }
    }

    @Override
    public void onCountdownFinished() {
        // No more codes are expected once the cooldown ends, so the receiver is dropped.
        unregisterSmsReceiver();
    }

    @Override
    public void initData() {
        // One-element array used as an out-parameter: isWithinCooldown fills it with the remaining
        // time. For example, if a 60 s countdown began 20 s ago, about 40000 ms remain and the
        // timer resumes from there.
        long[] remainingMs = new long[1];
        boolean shouldResume =
                CaptchaUtil.isWithinCooldown(this, "key_find_pwd_countdown_tel", remainingMs);
        if (shouldResume) {
            if (countdownTimer == null) {
                countdownTimer = new CaptchaCountdownTimer(
                        this, tvGetCaptcha,
                        "key_find_pwd_countdown_tel", this);
            }
            countdownTimer.startCountdown(remainingMs[0], false);
        }
        // Posting defers opening the keyboard until the view's queue runs; the null check covers a
        // runnable that runs after unbinding.
        edtFindPhone.post(new Runnable() {
            @Override
            public void run() {
                if (edtFindPhone != null) {
                    KeyboardUtil.openSoftKeyboard(edtFindPhone);
                }
            }
        });
        applyThemeStyles();
        ReportUtil.reportEvent("/login/findPwd", "view_page", fromPage,
                eventFrom);
    }

    @Override
    public void initConfig() {
        super.initConfig();
        Bundle args = getIntent().getExtras();
        // getString's default applies only when a key is missing; the isEmpty checks below also
        // catch null or empty values and fall back to JFLoginActivity's statics.
        if (args != null) {
            fromPage = args.getString("from_page", "");
            eventFrom = args.getString("event_from", "");
        }
        if (TextUtils.isEmpty(fromPage)) {
            fromPage = JFLoginActivity.fromPage;
        }
        if (TextUtils.isEmpty(eventFrom)) {
            eventFrom = JFLoginActivity.eventFrom;
        }
        highlightColor = LoginUiUtils.getLoginProvider().getThemeColor();
        if (highlightColor == 0) {
            highlightColor = R.color.login_light_color;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void initViews() {
        super.initViews();
        edtFindPhone.setTypeface(Typeface
                .createFromAsset(App.getCurrentApplication().getAssets(), "fonts/qtt_num_typeface.ttf"));
        // The numeric font is applied to the phone and captcha fields only, not to the password
        // field.
        edtFindCaptcha.setTypeface(Typeface
                .createFromAsset(App.getCurrentApplication().getAssets(), "fonts/qtt_num_typeface.ttf"));
        Intent intent = getIntent();
        // The assignment inside the condition stores the extra in phoneNumber even when it is
        // empty; only non-empty values are shown, with the cursor placed at the end.
        if (intent != null && !TextUtils.isEmpty(
                phoneNumber = intent.getStringExtra("_tel_key"))) {
            edtFindPhone.setText(phoneNumber);
            edtFindPhone.setSelection(edtFindPhone.length());
        }
    }

    /**
     * One handler for all three fields, so any edit recomputes both button states.
     */
    @OnTextChanged(value = {R2.id.edt_find_phone, R2.id.edt_find_captcha, R2.id.edt_find_new_pwd},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        updateButtonStates();
    }

    /**
     * Checks run in order (phone, non-empty captcha, then password rules through
     * LoginUiUtils.validatePassword), and the first failure stops with its own message. The
     * captcha is checked here only for emptiness, not for length.
     */
    @OnClick(R2.id.btn_confirm)
    public void confirm(View view) {
        ReportUtil.reportEvent("/login/findPwd", "login_click", fromPage, eventFrom);
        String phone = edtFindPhone.getText().toString().replace(" ", "");
        if (!validatePhone(phone)) {
            return;
        }
        String captcha = edtFindCaptcha.getText().toString();
        if (TextUtils.isEmpty(captcha)) {
            LoginUiUtils.showToast(this, "验证码不能为空");
            return;
        }
        String newPassword = edtFindNewPwd.getText().toString();
        if (!LoginUiUtils.validatePassword(this, newPassword, true)) {
            return;
        }
        resetPassword(phone, captcha, newPassword);
    }

    /**
     * The receiver is registered before the request, so a fast SMS is still caught; sendSmsCaptcha
     * unregisters it again if the request fails.
     */
    @OnClick(R2.id.tv_get_captcha)
    public void getCaptcha(View view) {
        ReportUtil.reportEvent("/login/findPwd", "get_captcha_click", fromPage,
                eventFrom);
        String phone = edtFindPhone.getText().toString().replace(" ", "");
        if (!validatePhone(phone)) {
            return;
        }
        registerSmsReceiver();
        sendSmsCaptcha(phone);
    }

    @OnTextChanged(value = R2.id.edt_find_captcha, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onCaptchaTextChanged(CharSequence text) {
        HolderUtil.updateTextSize(edtFindCaptcha, text, 16, 20);
    }

    /**
     * Cancels the countdown before the base teardown runs.
     */
    @Override
    protected void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancelCountdown();
        }
        super.onDestroy();
    }

    /**
     * ButterKnife installs its own focus listener on these fields, so each branch forwards the
     * event to the field's own onFocusChange before reporting the input click and recoloring that
     * field's underline.
     */
    @OnFocusChange({R2.id.edt_find_phone, R2.id.edt_find_captcha, R2.id.edt_find_new_pwd})
    public void onFocusChange(View view, boolean hasFocus) {
        if (view.getId() == R.id.edt_find_phone) {
            edtFindPhone.onFocusChange(view, hasFocus);
            if (hasFocus) {
                ReportUtil.reportInputClick("/login/findPwd", "phone", fromPage,
                        eventFrom);
                viewLine0.setBackgroundColor(getResources().getColor(highlightColor));
            } else {
                viewLine0.setBackgroundColor(getResources().getColor(R.color.login_line_color));
            }
        } else if (view.getId() == R.id.edt_find_new_pwd) {
            edtFindNewPwd.onFocusChange(view, hasFocus);
            if (hasFocus) {
                ReportUtil.reportInputClick("/login/findPwd", "captcha",
                        fromPage, eventFrom);
                viewLine2.setBackgroundColor(getResources().getColor(highlightColor));
            } else {
                viewLine2.setBackgroundColor(getResources().getColor(R.color.login_line_color));
            }
        } else if (view.getId() == R.id.edt_find_captcha) {
            edtFindCaptcha.onFocusChange(view, hasFocus);
            if (hasFocus) {
                ReportUtil.reportInputClick("/login/findPwd", "newPWD", fromPage,
                        eventFrom);
                viewLine1.setBackgroundColor(getResources().getColor(highlightColor));
            } else {
                viewLine1.setBackgroundColor(getResources().getColor(R.color.login_line_color));
            }
        }
    }

    /**
     * The text is formatted first, then its size is adjusted for the new content.
     */
    @OnTextChanged(value = R2.id.edt_find_phone, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onPhoneTextChanged(CharSequence text) {
        HolderUtil.formatPhoneText(edtFindPhone, text);
        HolderUtil.updateTextSize(edtFindPhone, text, 16, 20);
    }

    @OnTextChanged(value = R2.id.edt_find_new_pwd, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onPwdTextChanged(CharSequence text) {
        HolderUtil.updateTextSize(edtFindNewPwd, text, 16, 20);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The receiver never outlives the visible screen; it is registered again only on the next
        // code request.
        unregisterSmsReceiver();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * The visibility state is read from the link's label. The selection is saved before the
     * transformation method changes and restored only when there is text and both indices are
     * non-negative.
     */
    @OnClick(R2.id.tv_show_pwd)
    public void togglePwdVisibility(View view) {
        ReportUtil.reportEvent("/login/findPwd", "show_pwd_click", fromPage,
                eventFrom);
        int selStart = edtFindNewPwd.getSelectionStart();
        int selEnd = edtFindNewPwd.getSelectionEnd();
        if ("显示密码".equals(tvShowPwd.getText().toString())) {
            edtFindNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvShowPwd.setText("隐藏密码");
        } else {
            edtFindNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvShowPwd.setText("显示密码");
        }
        CharSequence txt = edtFindNewPwd.getText();
        if (txt != null && txt.length() > 0 && selStart >= 0 && selEnd >= 0) {
            edtFindNewPwd.setSelection(selStart, selEnd);
        }
        if (!edtFindNewPwd.hasFocusable()) {
            edtFindNewPwd.requestFocus();
        }
    }

    /**
     * No-op hook called from handleFailure once a network connection is confirmed.
     */
    public void onRetry() {
    }

}
