/*
 * Lets a logged-in user bind a phone number. The screen prefills a saved or device number, enables
 * the captcha button once the input reaches eleven characters, and on tap validates the number and
 * shows a CaptchaFragment. When the fragment reports a completed captcha, the activity dismisses
 * it and calls LoginKit.bindPhone with the current user's token. On success it marks the stored
 * user as bound, returns RESULT_OK and, if the launching intent supplied a callback code,
 * dispatches that code through LoginUiKit. initConfig must run before initData, because initData
 * reads the warning text and force-bind fields that initConfig fills from the intent and
 * preferences.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvarel.framework.core.utils.ClickUtil;
import com.norvarel.framework.core.utils.DeviceUtil;
import com.norvarel.framework.core.utils.NetworkUtil;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.framework.core.utils.RegexUtil;
import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.biz.login.LoginKit;
import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.repository.GeneralResponse;
import com.norvarel.open.biz.login.repository.LoginApiException;
import com.norvarel.open.biz.login.ui.LoginUiKit;
import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.R2;
import com.norvarel.open.biz.login.ui.base.LoginBaseActivity;
import com.norvarel.open.biz.login.ui.util.HolderUtil;
import com.norvarel.open.biz.login.ui.util.LoginUiUtils;
import com.norvarel.open.biz.login.ui.widget.ClearEditText;
import com.norvarel.open.biz.login.ui.widget.click.IconClickView70Percent;

public class JFBindTelActivity extends LoginBaseActivity {
    @BindView(R2.id.ll_phone) ClearEditText mLlPhone;
    @BindView(R2.id.tv_get_captcha) Button mTvGetCaptcha;
    @BindView(R2.id.tv_custom_service) TextView mTvCustomService;
    @BindView(R2.id.tv_tips_bind_tel) TextView tvTips;

    /**
     * Only one captcha fragment is kept; a new request removes the previous one before adding a
     * fresh instance.
     */
    private CaptchaFragment captchaFragment;
    private String webTokenCallback;
    private String wechatCode;
    private String loginJudge;
    private String loginWarning;
    /**
     * Set from the validated input in getSmsCaptcha and read later by requestBindTel and its
     * success handler. The number that gets bound is therefore the one the captcha was requested
     * for, even if the field is edited in the meantime.
     */
    private String phone;
    private String defaultPhone;              // 保存的默认手机号码
    private FragmentManager fragmentManager;
    /**
     * Stays -1 when the intent has no callback_code, and -1 is the value that skips
     * dispatchCallback after a successful bind.
     */
    private int callbackCode;

    private String forceBindMsg;
    private int forceBindCode;

    @Override public int getLayoutId() {
        return R.layout.account_activity_bind_phone;
    }

    @Override public void initData() {
        // 获取保存的默认号码
        String phoneNumber = DeviceUtil.getUserPhoneNumber(this);
        // The saved number takes priority. The device number is used only when nothing was saved,
        // and if both are empty the field stays blank.
        defaultPhone = HolderUtil.getSavedPhone(this);
        if (TextUtils.isEmpty(defaultPhone)) {
            if (!TextUtils.isEmpty(phoneNumber)) {
                defaultPhone = phoneNumber;
            }
        }

        // Input text is drawn at size 16 when empty and at 24 once it holds any character.
        applyTextSizeWatcher(mLlPhone, 16, 24);

        if (!TextUtils.isEmpty(loginWarning)) {
            mTvCustomService.setText(loginWarning);
            // Both text arguments are the same warning string, so touching the view changes only
            // its colour, not its wording.
            setTouchHighlight(mTvCustomService, loginWarning, loginWarning);
        } else {
            mTvCustomService.setVisibility(View.INVISIBLE);
        }

        fillSavedPhone(mLlPhone);
        // 是否显示强制绑定手机号提示语
        if (40519 == forceBindCode) {
            // A blank message from the intent falls back to the tips_bind_tel string resource.
            tvTips.setText(TextUtils.isEmpty(forceBindMsg) ? getString(R.string.tips_bind_tel) : forceBindMsg);
            tvTips.setVisibility(View.VISIBLE);
        } else {
            tvTips.setVisibility(View.GONE);
        }

        applyCaptchaButtonStyle();
    }

    @Override public void initConfig() {
        super.initConfig();
        Intent intent = getIntent();

        // 获取回调后需要操作的code
        callbackCode = intent.getIntExtra("callback_code", -1);
        // 微信登录的code
        wechatCode = intent.getStringExtra("wechat_code");
        loginJudge = intent.getStringExtra("key_login_judge");
        // 获取通用的客服提示语
        loginWarning = (String) PreferenceUtil.getParam(this, "key_login_warning", "");

        webTokenCallback = intent.getStringExtra("KEY_WEB_NEED_TOKEN_CALLBACK");
        intent.getBooleanExtra("key_is_from_web", false);

        forceBindCode = intent.getIntExtra("key_force_bind_tel_code", 0);
        forceBindMsg = intent.getStringExtra("key_force_bind_tel_msg");
    }

    @Override public void setListener() {
        mLlPhone.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                // Eleven characters is the threshold: ten typed digits leave the button disabled
                // and the eleventh enables it. Full validation still happens on click.
                mTvGetCaptcha.setEnabled(s.length() >= 11);
            }
        });
    }

    @OnClick(R2.id.iv_close) public void closePage(View view) {
        finish();
    }

    @OnClick(R2.id.tv_get_captcha) public void getSmsCaptcha(View view) {
        if (ClickUtil.isFastDoubleClick()) return;
        if (!NetworkUtil.isNetworkConnected(this)) {
            LoginUiUtils.showToast(this, "网络尚未连接");
        }
        String phoneInput = mLlPhone.getText().toString();
        // Invalid input shows a toast and stops here, so phone keeps its previous value.
        if (!checkPhoneValid(phoneInput, true)) return;
        phone = phoneInput;

        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The old fragment is removed in the same transaction that adds the new one, so only one
        // captcha fragment is attached after the commit.
        if (captchaFragment != null) {
            transaction.remove(captchaFragment);
            captchaFragment = null;
        }

        captchaFragment = CaptchaFragment.newInstance(phone, "BindTel");
        captchaFragment.setBizType(6);
        captchaFragment.setCallback(new CaptchaFragment.CaptchaCallback() {
            @Override public void onCaptchaComplete(String captcha) {
                onCaptchaVerified(captcha);
            }
        });

        // addToBackStack lets the back key pop the captcha screen. commitAllowingStateLoss avoids
        // the exception a plain commit throws once the activity state has been saved.
        transaction.add(R.id.lc_activity_frame, captchaFragment).addToBackStack(null).commitAllowingStateLoss();

    }

    @OnClick(R2.id.tv_custom_service) public void jumpCustomService() {
        LoginUiUtils.getLoginBridge().openCustomService(this);
    }

    final void onCaptchaVerified(String captcha) {
        // captchaFragment is the instance created by the latest getSmsCaptcha call, whose callback
        // invokes this method.
        captchaFragment.dismissFragment();
        requestBindTel(captcha);
    }

    private void requestBindTel(String captcha) {
        // The token comes from the user model currently held by the login bridge. The request's
        // outcome arrives in one of the three callback methods below.
        LoginKit.getInstance().bindPhone(this, LoginUiUtils.getLoginBridge().getUserModel().getToken(), phone, 0, captcha,
                new IRequestCallback<GeneralResponse>() {
                    @Override public void onSuccess(GeneralResponse data) {
                        LoginUiUtils.showToast(getApplicationContext(), "绑定成功");

                        UserModel userModel = LoginUiUtils.getLoginBridge().getUserModel();
                        // The bridge's user model is updated with bind status 1 and the new phone,
                        // then saved through the bridge.
                        userModel.setBindStatus(1);
                        userModel.setPhone(phone);
                        LoginUiUtils.getLoginBridge().saveUser(JFBindTelActivity.this, userModel);
                        setResult(RESULT_OK);
                        // finish only schedules the activity to close, so the callback dispatch
                        // after it still runs.
                        finish();

                        if (callbackCode != -1) {
                            LoginUiKit.getInstance().dispatchCallback(callbackCode, "");
                        }
                    }

                    @Override public void onError(Throwable error) {
                        if (error instanceof LoginApiException) {
                            // An API error with code -126 logs the user out before the error is
                            // shown; any other API error is only shown.
                            if (((LoginApiException) error).code == -126) {
                                LoginUiUtils.getLoginBridge().logout(JFBindTelActivity.this);
                            }

                            LoginUiUtils.showNetworkError(JFBindTelActivity.this, error);
                        } else {
                            // Any error that is not a LoginApiException gets a generic retry
                            // toast.
                            LoginUiUtils.showToast(JFBindTelActivity.this, "连接失败，请稍后重试");
                        }
                    }

                    @Override public void onCancel() {
                    }
                });
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    private void applyTextSizeWatcher(final EditText rvEt, final int normalSize, final int activeSize) {
        rvEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The size is reset to normal before each change and then chosen by content.
                // Clearing the field therefore returns it to 16, and typing the first character
                // switches it to 24.
                rvEt.setTextSize(normalSize);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    rvEt.setTextSize(normalSize);
                } else {
                    rvEt.setTextSize(activeSize);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTouchHighlight(final TextView tv, final String text, final String selectedText) {
        // The platform touch slop is read once here and passed to every onTouchHighlight call.
        final int touchSlop =
                ViewConfiguration.get(tv.getContext()).getScaledTouchSlop();
        tv.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                return onTouchHighlight(tv, selectedText, touchSlop, text, v, event);
            }
        });
    }

    /**
     * 将保存的默认手机号码填入输入框
     */
    private void fillSavedPhone(ClearEditText mLlPhone) {
        if (!TextUtils.isEmpty(defaultPhone)) {
            mLlPhone.setText(defaultPhone);
            CharSequence text = mLlPhone.getText();
            if (text != null) {
                int length = text.length();
                if (length > 0) {
                    // Places the cursor after the prefilled number so typing continues at the end.
                    mLlPhone.setSelection(length);
                }
            }
        }
    }

    /**
     * A press shows the text in the clicked colour. A move that isInside reports as outside the
     * view's bounds, or a release, restores the normal grey. Returning false leaves the event
     * unconsumed, so the view's own click handling still runs and jumpCustomService fires on tap.
     */
    final boolean onTouchHighlight(final TextView tv, final String selectedText,
                                   final int touchSlop, final String text, final View v, final MotionEvent event) {
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                tv.setText(selectedText);
                tv.setTextColor(getResources().getColor(R.color.grey_login_clicked));
                break;
            case MotionEvent.ACTION_MOVE: {
                // The bounds are rebuilt on every move event from the view's current position.
                Rect popupRect = new Rect(v.getLeft(), v.getTop(),
                        v.getRight(), v.getBottom());
                if (!IconClickView70Percent.isInside(event.getX(), event.getY(), touchSlop, popupRect)) {
                    tv.setText(text);
                    tv.setTextColor(getResources().getColor(R.color.gray_999999));
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                tv.setText(text);
                tv.setTextColor(getResources().getColor(R.color.gray_999999));
                break;
            }
        }
        return false;
    }

    /**
     * 校验手机号码，showToast 为 true 时提示错误原因
     */
    private boolean checkPhoneValid(String phone, boolean showToast) {
        if (TextUtils.isEmpty(phone)) {
            if (showToast) {
                LoginUiUtils.showToast(this, "手机号不能为空");
            }
            return false;
        }

        // Non-empty input must also pass RegexUtil.isMobileNO. Each failure returns false, with a
        // toast only when showToast is true.
        if (!RegexUtil.isMobileNO(phone)) {
            if (showToast) {
                LoginUiUtils.showToast(this, "您输入的手机号不正确");
            }
            return false;
        }


        return true;
    }

    /**
     * 获取主题色
     */
    private void applyCaptchaButtonStyle() {
        // Both the background and the text colour come from the login provider's resources, so the
        // installed provider decides how the button looks.
        mTvGetCaptcha.setBackgroundResource(LoginUiUtils.getLoginProvider().getCaptchaButtonBackground());
        mTvGetCaptcha.setTextColor(ContextCompat.getColor(mTvGetCaptcha.getContext(),
                LoginUiUtils.getLoginProvider().getCaptchaTextColor()));
    }
}
