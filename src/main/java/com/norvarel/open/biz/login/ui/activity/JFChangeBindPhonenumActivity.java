/*
 * Binds or changes the logged-in user's phone number using an SMS code. getCaptchaCode validates
 * the number and asks LoginKit to send a code. On success a 60-second countdown runs on the code
 * button; a LoginApiException instead opens GraphVerifyDialog, whose onVerified also starts the
 * countdown, and dismissing that dialog unverified closes the screen. changePhonenum validates the
 * inputs and calls LoginKit.bindPhone. On success it stores bind status 1 and the new number in
 * the cached user, returns RESULT_OK and finishes. View fields come from @BindView and are
 * @Nullable.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.norvarel.framework.core.utils.ClickUtil;
import com.norvarel.framework.core.utils.NetworkUtil;
import com.norvarel.framework.core.utils.RegexUtil;
import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.biz.login.LoginKit;
import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.model.SmsCaptchaModel;
import com.norvarel.open.biz.login.repository.GeneralResponse;
import com.norvarel.open.biz.login.repository.LoginApiException;
import com.norvarel.open.biz.login.ui.base.LoginBaseActivity;
import com.norvarel.open.biz.login.ui.base.LoginBaseDialog;
import com.norvarel.open.biz.login.ui.util.LoginUiUtils;
import com.norvarel.open.biz.login.ui.widget.ClearEditText;
import com.norvarel.open.biz.login.ui.widget.span.Spans;
import com.norvarel.qukan.pop.DialogManager;

import vchat.video.R;

/**
 * Implements GraphVerifyDialog.Listener so the graph verification dialog can report success
 * through onVerified.
 */
public class JFChangeBindPhonenumActivity extends LoginBaseActivity implements GraphVerifyDialog.Listener {
    private String phoneNum;
    private String userId;
    private String captcha;
    private CountDownTimer countDownTimer;

    /**
     * Reset by each sendCaptcha and set by onVerified. onGraphVerifyDismissed reads it to decide
     * whether to close the screen.
     */
    private boolean graphVerified = false;
    @Nullable
    @BindView(R.id.back_change)
    ImageView backChange;
    @Nullable
    @BindView(R.id.contact_kefu_change)
    TextView contactKefuChange;
    @Nullable
    @BindView(R.id.edt_login_tel_change)
    ClearEditText edtLoginTelChange;
    @Nullable
    @BindView(R.id.tv_get_captcha_change)
    TextView tvGetCaptchaChange;
    @Nullable
    @BindView(R.id.ll_login_pwd_change)
    LinearLayout llLoginPwdChange;
    @Nullable
    @BindView(R.id.ll_inout_captcha_change)
    ClearEditText llInoutCaptchaChange;
    @Nullable
    @BindView(R.id.btn_confirm_change)
    Button btnConfirmChange;
    @Nullable
    @BindView(R.id.rl_real_container)
    LinearLayout rlRealContainer;
    @Nullable
    @BindView(R.id.tx_change)
    TextView textViewChange;
    private int requestWay;

    @Override
    public void initData() {
        super.initData();
        // getExtras() must not be null here. A missing "requestway" key reads as 0 and gets the
        // bind title. Example: 10011 gives "更换手机号"; 10013 or any other value gives "绑定手机号".
        requestWay = getIntent().getExtras().getInt("requestway");
        if (requestWay == 10011) {
            textViewChange.setText("更换手机号");
        } else if(requestWay == 10013){
            textViewChange.setText("绑定手机号");
        } else {
            textViewChange.setText("绑定手机号");
        }
        applyButtonTheme();
    }

    @Override
    public void initConfig() {
        super.initConfig();
    }

    @Override
    public int getLayoutId() {
        return com.norvarel.open.biz.login.ui.R.layout.account_view_change_phonenumber;
    }

    @Override
    protected void initLayout() {
        super.initLayout();
    }

    @OnClick(R.id.back_change)
    @Optional
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_confirm_change)
    @Optional
    public void changePhonenum() {
        // Reads both edit fields directly, so they must be bound for this click to work. phoneNum
        // and captcha are kept in fields for bindPhone's callback.
        phoneNum = edtLoginTelChange.getText().toString();
        captcha = llInoutCaptchaChange.getText().toString();
        userId = LoginUiUtils.getLoginBridge().getUser().getUserId();
        // Without a network this only shows a toast; validation and the request still go ahead.
        if (!NetworkUtil.isNetworkConnected(this)) {
            LoginUiUtils.showToast(this, "网络尚未连接");
        }
        if (!validatePhone(phoneNum, true)) return;
        // If the captcha or the user id is empty, nothing happens and no message is shown.
        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(captcha) && !TextUtils.isEmpty(userId)) {
            bindPhone(phoneNum, captcha, userId);
        }
    }

    @OnClick(R.id.contact_kefu_change)
    @Optional
    public void contactKefu() {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        LoginUiUtils.getLoginBridge().openCustomerService(this);
    }

    @OnClick(R.id.tv_get_captcha_change)
    @Optional
    public void getCaptchaCode() {
        // The number is read before the double-click guard, and the guard drops rapid repeat taps
        // before any network call.
        String account = edtLoginTelChange.getText().toString();
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (!NetworkUtil.isNetworkConnected(this)) {
            LoginUiUtils.showToast(this, "网络尚未连接");
        }
        if (!validatePhone(account, true)) return;
        if (!TextUtils.isEmpty(account)) {
            sendCaptcha(account);
        }
    }

    private void bindPhone(String phoneNum, String captcha, String userId) {
        LoginKit.getInstance().bindPhone(JFChangeBindPhonenumActivity.this, LoginUiUtils.getLoginBridge().getUser().getUserId(), phoneNum, this.captcha, 0, new IRequestCallback<GeneralResponse>() {

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable instanceof LoginApiException) {
                    LoginApiException loginApiException = (LoginApiException) throwable;
                    // Error code -126 also triggers the bridge's bind-failure handling, and the
                    // network error is still shown after it.
                    if (loginApiException.errorCode == -126) {
                        LoginUiUtils.getLoginBridge().handleBindFailure(JFChangeBindPhonenumActivity.this);
                    }
                    LoginUiUtils.showNetworkError(JFChangeBindPhonenumActivity.this, throwable);
                } else {
                    LoginUiUtils.showToast(JFChangeBindPhonenumActivity.this, "连接失败，请稍后重试");
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess(GeneralResponse response) {
                // Uses the application context because finish() follows at once.
                LoginUiUtils.showToast(getApplicationContext(), "绑定成功");
                UserModel userModel = LoginUiUtils.getLoginBridge().getUser();
                // Updates the cached user in place and then pushes it through updateUser, so other
                // screens see bind status 1 and the new number.
                userModel.setBindPhoneStatus(1);
                userModel.setPhone(phoneNum);
                LoginUiUtils.getLoginBridge().updateUser(JFChangeBindPhonenumActivity.this, userModel);
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    private void applyButtonTheme() {
        if(btnConfirmChange != null){
            // The background and text color come from the login provider; the method does nothing
            // when the button is unbound.
            btnConfirmChange.setBackgroundResource(LoginUiUtils.getLoginProvider().getButtonBackground());
            btnConfirmChange.setTextColor(ContextCompat.getColor(
                    btnConfirmChange.getContext(),
                    LoginUiUtils.getLoginProvider().getButtonTextColorRes()
            ));
        }
    }

    /**
     * 验证手机号是否合法
     */
    private boolean validatePhone(String account, boolean showToast) {
        // An empty number fails with "手机号不能为空". Otherwise RegexUtil.isMobileNO decides, and a
        // mismatch fails with "您输入的手机号不正确". Both callers pass showToast as true.
        if (TextUtils.isEmpty(account)) {
            if (showToast) {
                LoginUiUtils.showToast(this, "手机号不能为空");
            }

            return false;
        } else if (!RegexUtil.isMobileNO(account)) {
            if (showToast) {
                LoginUiUtils.showToast(this, "您输入的手机号不正确");
            }
            return false;
        }
        return true;
    }

    private void sendCaptcha(String account) {
        // Cleared before each send, so a verification from an earlier attempt does not stop the
        // next dismissal from closing the screen.
        graphVerified = false;
        LoginKit.getInstance().sendSmsCaptcha(this, account, 2, "", 0,
                new IRequestCallback<GeneralResponse<SmsCaptchaModel>>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        // While the screen is alive, any LoginApiException leads to the graph
                        // check rather than an error message. Only when finishing does it show the
                        // error.
                        if (throwable instanceof LoginApiException) {
                            if (!isFinishing()) {
                                showGraphVerify();
                            } else {
                                LoginUiUtils.showNetworkError(JFChangeBindPhonenumActivity.this, throwable);
                            }
                        } else {
                            LoginUiUtils.showToast(JFChangeBindPhonenumActivity.this, "连接失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSuccess(GeneralResponse<SmsCaptchaModel> response) {
                        LoginUiUtils.showToast(JFChangeBindPhonenumActivity.this, "验证码已发送");
                        startCountdown();
                    }
                });
    }

    private void startCountdown() {
        // The timer is built once and reused for later sends.
        if (countDownTimer == null) {
            // Runs 60 s in total with a tick every 1 s.
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onFinish() {
                    // When the countdown ends, the button gets back its original label and the
                    // green color.
                    tvGetCaptchaChange.setText(getResources().getString(com.norvarel.open.biz.login.ui.R.string.get_captcha));
                    tvGetCaptchaChange.setTextColor(getResources().getColor(com.norvarel.open.biz.login.ui.R.color.green_main_35AF5D));
                }

                @Override
                public void onTick(long l) {
                    Spans.Builder builder = Spans.builder();
                    // Integer division gives the seconds left. Example: l = 59 500 shows "59s可发送".
                    builder.text(String.format("%ss可发送", l / 1000));
                    builder.textColor(getResources().getColor(com.norvarel.open.biz.login.ui.R.color.gray_999999));
                    Spans span = builder.build();
                    tvGetCaptchaChange.setText(span);
                }
            };
        }
        countDownTimer.start();
    }

    private void showGraphVerify() {
        // Passes the number currently typed in the phone field, not the one validated earlier.
        LoginBaseDialog graphVerifyDialog = new GraphVerifyDialog(this, edtLoginTelChange.getText().toString(), 9, this);
        graphVerifyDialog.setOnDismissListener(dialog -> onGraphVerifyDismissed(dialog));
        DialogManager.requestShow(this, graphVerifyDialog);
    }

    final void onGraphVerifyDismissed(DialogInterface dialogInterface) {
        // Closing the dialog without passing the check ends the whole screen.
        if (!graphVerified) {
            finish();
        }
    }

    @Override
    public void onVerified(int type) {
        // Setting the flag means a later dismissal keeps the screen open.
        graphVerified = true;
        startCountdown();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so its ticks do not update the label after destroy.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
