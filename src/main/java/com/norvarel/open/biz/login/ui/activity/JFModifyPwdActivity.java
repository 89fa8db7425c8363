/*
 * Lets a user with a bound phone set a new password with an SMS code, then signs them in with it.
 * initConfig takes the phone from the current user or the saved phone and closes the screen if it
 * is missing or malformed; initViews shows it masked. Asking for a code registers an SMS receiver
 * and starts a countdown, or falls back to a picture check; the captchaType returned is kept in a
 * field and sent with the change request. A successful change starts a password login whose result
 * is saved and reported.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.content.IntentFilter;
import android.provider.Telephony;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylelix.innosdk.pb.InnoMain;
import com.norvarel.framework.core.log.Logger;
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
import com.norvarel.open.biz.login.ui.base.LoginBaseActivity;
import com.norvarel.open.biz.login.ui.config.LoginHelper;
import com.norvarel.open.biz.login.ui.config.LoginUiConstants;
import com.norvarel.open.biz.login.ui.receiver.LoginSmsReceiver;
import com.norvarel.open.biz.login.ui.util.CaptchaUtil;
import com.norvarel.open.biz.login.ui.util.HolderUtil;
import com.norvarel.open.biz.login.ui.util.LoginUiUtils;
import com.norvarel.open.biz.login.ui.widget.CaptchaCountdownTimer;
import com.norvarel.open.biz.login.ui.widget.ClearEditText;
import com.norvarel.qukan.pop.DialogManager;

import java.util.HashMap;

import vchat.video.R;

/**
 * 输入新密码的界面
 */

public class JFModifyPwdActivity extends LoginBaseActivity implements CaptchaCountdownTimer.Listener{

    /**
     * Tag for Logger output.
     */
    private static final String logTag = JFModifyPwdActivity.class.getSimpleName();

    /**
     * Listener for incoming SMS; it is non-null only while registered, which registerSmsReceiver
     * and unregisterSmsReceiver keep in step.
     */
    private LoginSmsReceiver smsReceiver;

    /**
     * Created lazily by initData or startCountdown; both pass the same preference key, so initData
     * can resume a countdown still running from an earlier visit.
     */
    private CaptchaCountdownTimer countdownTimer;
    @BindView(R.mipmap.ic_back_white_small)
    TextView tvTel;
    @BindView(R.mipmap.ic_beauty_bigeye)
    ClearEditText edtModifySmsCaptcha;
    @BindView(R.mipmap.hellow_coin)
    TextView tvGetCaptcha;
    @BindView(vchat.common.R.mipmap.ic_back_white)
    LinearLayout flContainerTelephone;
    @BindView(R.mipmap.ic_beauty_contrast)
    ClearEditText edtModifyNewPwd;
    @BindView(R.mipmap.ic_beauty_face)
    Button btnConfirm;
    @BindView(R.mipmap.ic_beauty_default_face)
    TextView tvShowPwd;

    /**
     * Phone resolved in initConfig; an empty value makes the click handlers show a toast and close
     * the screen.
     */
    private String phoneNumber;

    /**
     * Kept so the success callback logs in with the password that was just submitted.
     */
    private String newPassword;

    /**
     * Picture-check dialog, requested when a code request fails with an API error while the screen
     * is in front.
     */
    GraphVerifyDialog graphVerifyDialog;

    /**
     * Captcha type from the code request or the picture check, passed to modifyPassword; it stays
     * 0 until one of them succeeds.
     */
    int captchaType;

    @Override
    public void initData() {
        // One-slot array that the cooldown check fills with the time left; it is read only when
        // the check returns true.
        long[] remainingTime = new long[1];
        if (CaptchaUtil.isWithinCooldown(this, "key_modify_pwd_countdown_tel", remainingTime)) {
            if (countdownTimer == null) {
                countdownTimer = new CaptchaCountdownTimer(this, tvGetCaptcha, "key_modify_pwd_countdown_tel", this);
            }
            // Resumes with the remaining time, unlike startCountdown, which always starts the full
            // length.
            countdownTimer.startCountdown(remainingTime[0], false);
        }
        // Posted so the keyboard opens after the field is laid out; the null check covers bindings
        // cleared before the runnable runs.
        edtModifySmsCaptcha.post(new Runnable() {
            @Override
            public void run() {
                if (edtModifySmsCaptcha != null) {
                    KeyboardUtil.openSoftKeyboard(edtModifySmsCaptcha);
                }
            }
        });

        applyThemeColors();
    }

    /**
     * Colors the code link, the show-password label and the confirm button from the login
     * provider's theme resources.
     */
    private void applyThemeColors() {
        tvGetCaptcha.setTextColor(ContextCompat.getColor(tvGetCaptcha.getContext(),LoginUiUtils.getLoginProvider().getTextColorRes()));
        tvShowPwd.setTextColor(ContextCompat.getColor(tvShowPwd.getContext(),LoginUiUtils.getLoginProvider().getTextColorRes()));
        btnConfirm.setBackgroundResource(LoginUiUtils.getLoginProvider().getButtonBgRes());
        btnConfirm.setTextColor(ContextCompat.getColor(btnConfirm.getContext(),LoginUiUtils.getLoginProvider().getButtonTextColorRes()));
    }

    @Override
    public void initConfig() {
        super.initConfig();
        // Prefers the signed-in user's phone and falls back to the phone saved by HolderUtil.
        UserModel user = LoginUiUtils.getLoginBridge().getCurrentUser();
        String currentUserPhoneNo = "";
        if (user != null) {
            currentUserPhoneNo = user.getPhone();
        }
        if (TextUtils.isEmpty(currentUserPhoneNo)) {
            currentUserPhoneNo = HolderUtil.getSavedPhone(this);
        }

        // Both empty and non-mobile values end the screen; phoneNumber is still assigned, but the
        // activity finishes before any request can use it.
        if (TextUtils.isEmpty(currentUserPhoneNo) || !RegexUtil.isMobileNO(currentUserPhoneNo)) {
            Logger.log(logTag, "无法获取当前用户手机号,或获取的手机号格式不正确");
            this.phoneNumber = currentUserPhoneNo;
            LoginUiUtils.showToast(this, "您还未绑定手机");
            finish();
        } else {
            this.phoneNumber = currentUserPhoneNo;
        }
    }

    @Override
    public int getLayoutId() {
        return com.norvarel.open.biz.login.ui.R.layout.account_activity_modify_pwd;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Masks the number before display, e.g. 13812345678 shows as 138****5678.
        String tel = TextUtils.isEmpty(phoneNumber) ? "" : maskPhone(phoneNumber);
        tvTel.setText(TextUtils.isEmpty(tel) ? "" : String.format("%1$s", tel));
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @OnClick({2131558576})
    public void togglePwdVisibility(View v) {
        // 获取光标位置
        int pos = edtModifyNewPwd.getSelectionStart();
        int end = edtModifyNewPwd.getSelectionEnd();

        // The label text doubles as the visibility state: "显示密码" means the password is hidden now,
        // so this branch reveals it and flips the label.
        if ("显示密码".equals(tvShowPwd.getText().toString())) {
            edtModifyNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvShowPwd.setText("隐藏密码");
        } else {
            edtModifyNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvShowPwd.setText("显示密码");
        }

        // Swapping the transformation method resets the selection, so the range captured above is
        // restored whenever there is text.
        CharSequence editable = edtModifyNewPwd.getText();
        if (editable != null && editable.length() > 0 && pos >= 0 && end >= 0) {
            edtModifyNewPwd.setSelection(pos, end);
        }

        if (!edtModifyNewPwd.hasFocusable()) {
            edtModifyNewPwd.requestFocus();
        }
    }

    @OnClick({2131558578})
    public void clickLogin(View view) {
        // Checks run in order, first a non-empty code and then the rules in validatePassword, and
        // each returns early before any request is sent.
        String smsCaptchaInput = edtModifySmsCaptcha.getText().toString();
        if (TextUtils.isEmpty(smsCaptchaInput)) {
            LoginUiUtils.showToast(this, "验证码不能为空");
            return;
        }
        String newPwd = edtModifyNewPwd.getText().toString();
        if (!LoginUiUtils.validatePassword(this, newPwd, true)) return;

        // Without a phone the screen cannot proceed, so it shows a toast and closes.
        if (!TextUtils.isEmpty(this.phoneNumber)) {
            submitModifyPwd(this.phoneNumber, smsCaptchaInput, newPwd);
        } else {
            LoginUiUtils.showToast(this, "状态异常");
            finish();
        }
    }

    @OnClick({2131558559})
    public void getSmSCaptcha(View v) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            // The receiver is registered before the request so a fast SMS is not missed; onError
            // unregisters it again.
            registerSmsReceiver();
            requestSmsCaptcha(phoneNumber);
        } else {
            LoginUiUtils.showToast(this, "状态异常");
            finish();
        }
    }

    /**
     * Called after a code is sent or the picture check passes; it reuses any existing timer and
     * restarts the full countdown.
     */
    void startCountdown() {
        if(countdownTimer == null){
            countdownTimer = new CaptchaCountdownTimer(this,tvGetCaptcha,
                    "key_modify_pwd_countdown_tel",this);
        }
        countdownTimer.startCountdown(60000L,true);
    }

    /**
     * Reached only for API errors accepted by LoginHelper.checkApiError; with no connection it
     * only shows a toast, otherwise it closes the soft keyboard.
     */
    private void onModifyFailed(Throwable throwable, String phoneNo) {
        if (!NetworkUtil.isNetworkConnected(getApplicationContext())) {
            LoginUiUtils.showToast(this, "网络尚未连接");
            return;
        }
        placeholder();

        KeyboardUtil.closeSoftKeyboard(findViewById(android.R.id.content));
    }

    private void placeholder() {
    }

    /**
     * Handles login failures: offline gives a connection toast, API and login errors go through
     * showNetworkError, and anything else gets a generic toast.
     */
    private void showRequestError(Throwable throwable, String phoneNo, int loginType) {
        if (!NetworkUtil.isNetworkConnected(getApplicationContext())) {
            LoginUiUtils.showToast(this, "连接失败，请稍后重试");
            return;
        }

        if (throwable instanceof LoginApiException || throwable instanceof LoginErrorException) {
            LoginUiUtils.showNetworkError(this, throwable);
        } else {
            LoginUiUtils.showToast(this, "连接失败，请稍后重试");
        }

        if (LoginHelper.checkApiError(this, throwable)) {
            if (throwable instanceof LoginApiException) {
                onModifyFailed(throwable, phoneNo);
            }
        }
    }

    private void requestSmsCaptcha(final String phoneNo) {
        LoginKit.getInstance().sendSmsCaptcha(this, phoneNo, 3, "", 0, new IRequestCallback<GeneralResponse<SmsCaptchaModel>>() {
            @Override
            public void onSuccess(GeneralResponse<SmsCaptchaModel> response) {
                // The captcha type from the send response is stored for the later modifyPassword
                // call.
                SmsCaptchaModel smsCaptchaModel = response.data;
                captchaType = smsCaptchaModel.captchaType;
                LoginUiUtils.showToast(JFModifyPwdActivity.this, "验证码已发送");
                startCountdown();
            }

            @Override
            public void onError(Throwable throwable) {
                unregisterSmsReceiver();
                if (throwable instanceof LoginApiException) {
                    // Code -126 is treated as an expired token: the error is shown, the bridge
                    // handles the session and no picture check is offered.
                    if (((LoginApiException) throwable).code == -126) {
                        LoginUiUtils.showNetworkError(JFModifyPwdActivity.this, throwable);
                        LoginUiUtils.getLoginBridge().handleTokenExpired(JFModifyPwdActivity.this);
                        return;
                    }
                    // resumed comes from the base activity; the dialog is requested only while the
                    // screen is in front, otherwise the error is shown instead.
                    if (resumed) {
                        graphVerifyDialog = new GraphVerifyDialog(JFModifyPwdActivity.this,
                                phoneNo,3, new GraphVerifyDialog.Listener() {
                            @Override
                            public void onVerified(int captchaType) {
                                JFModifyPwdActivity.this.captchaType = captchaType;
                                startCountdown();
                            }
                        });
                        DialogManager.requestShow(JFModifyPwdActivity.this,graphVerifyDialog);
                    } else {
                        LoginUiUtils.showNetworkError(JFModifyPwdActivity.this, throwable);
                    }
                } else {
                    LoginUiUtils.showToast(JFModifyPwdActivity.this, "连接失败，请稍后重试");
                }
            }

            @Override
            public void onCancel() {
            }

        });
    }

    /**
     * Signs in with the new password right after the change; failures go through showRequestError
     * with login type 1.
     */
    private void loginWithPassword(final String phoneNo, final String password) {
        LoginKit.getInstance().loginByPassword(this, phoneNo, password, new IRequestCallback<GeneralResponse<UserModel>>() {
            @Override
            public void onSuccess(GeneralResponse<UserModel> response) {
                UserModel userModel = response.data;
                onLoginSuccess(userModel, 1);
            }

            @Override
            public void onError(Throwable throwable) {
                showRequestError(throwable, phoneNo, 1);
            }

            @Override
            public void onCancel() {
            }
        });

    }

    /**
     * Saves the user, passes the member id and login way to InnoMain.changeValueMap and reports
     * the result with source "modify_pwd"; loginType indexes LoginUiConstants.LOGIN_WAYS, so it
     * must be a valid index there.
     */
    private void onLoginSuccess(UserModel userModel, int loginType) {
        LoginUiUtils.getLoginBridge().saveUser(this, userModel);
        HashMap<String, Object> dauParams = new HashMap<String, Object>(16);
        dauParams.put("member_id", userModel.getMemberId());
        dauParams.put("action", LoginUiConstants.LOGIN_WAYS[loginType]);
        InnoMain.changeValueMap(dauParams);
        LoginUiUtils.getLoginBridge().reportLoginResult(this, LoginUiConstants.LOGIN_WAYS[loginType], "modify_pwd");
    }

    private String maskPhone(String telephone) {
        // The lookbehind anchors after the first three digits and the lookahead keeps the last
        // four, so everything between becomes four asterisks whatever its length.
        return telephone.replaceFirst("(?<=\\b[0-9]{3}).*(?=[0-9]{4})", "****");
    }

    private void submitModifyPwd(final String phoneNo, String smsCaptcha, String newPwd) {
        this.phoneNumber = phoneNo;
        this.newPassword = newPwd;
        // The current user's token goes with the request; with no signed-in user an empty string
        // is sent.
        UserModel currentUser = LoginUiUtils.getLoginBridge().getCurrentUser();
        String oldToken = currentUser != null ? currentUser.getToken() : "";
        LoginKit.getInstance().modifyPassword(this, phoneNo, newPwd, oldToken, smsCaptcha, captchaType, new IRequestCallback<GeneralResponse>() {
            @Override
            public void onSuccess(GeneralResponse response) {
                LoginUiUtils.showToast(JFModifyPwdActivity.this, "密码修改成功");
                // Uses the newPassword field set above, which holds the same value as newPwd.
                loginWithPassword(phoneNo, newPassword);
            }

            @Override
            public void onError(Throwable throwable) {
                // -126 triggers the token-expiry handling, and the error is shown in either case.
                if (throwable instanceof LoginApiException) {
                    if (((LoginApiException) throwable).code == -126) {
                        LoginUiUtils.getLoginBridge().handleTokenExpired(JFModifyPwdActivity.this);
                    }
                    LoginUiUtils.showNetworkError(JFModifyPwdActivity.this, throwable);
                } else {
                    LoginUiUtils.showToast(JFModifyPwdActivity.this, "连接失败，请稍后重试");
                }

                // The code field is cleared after every failure, so a used code is not
                // resubmitted.
                if (edtModifySmsCaptcha != null) {
                    edtModifySmsCaptcha.setText("");
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Fills the field only for a non-empty code and then stops listening, so later SMS messages
     * don't overwrite it.
     */
    void onSmsCodeReceived(String code) {
        if (!TextUtils.isEmpty(code)) {
            edtModifySmsCaptcha.setText(code);
            LoginUiUtils.showToast(JFModifyPwdActivity.this, "已为您自动填写验证码");
            unregisterSmsReceiver();
        }
    }

    /**
     * 接收验证码短信
     */
    private void registerSmsReceiver() {
        // Returning when already registered avoids a second receiver that would never be
        // unregistered.
        if(smsReceiver != null){
            return;
        }
        smsReceiver = new LoginSmsReceiver(new LoginSmsReceiver.ISMSListener() {
            @Override
            public void onCodeReceived(String code) {
                onSmsCodeReceived(code);
            }
        });
        // Listens for the platform's SMS-received broadcast; LoginSmsReceiver extracts the code
        // and reports it through the listener.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        registerReceiver(smsReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so it no longer updates tvGetCaptcha after the screen is gone.
        if (countdownTimer != null) {
            countdownTimer.cancelCountdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The receiver is dropped whenever the screen stops being visible; a new code request
        // registers it again.
        unregisterSmsReceiver();
    }

    /**
     * Nulls the field after unregistering, so repeated calls from onError, onStop, SMS receipt and
     * countdown end do no harm.
     */
    void unregisterSmsReceiver() {
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    public void onCountdownFinished() {
        // 监听倒计时停止
        unregisterSmsReceiver();
    }
}
