/*
 * Runs the SMS-captcha step of login. It asks the server to send a code to the phone number passed
 * in its arguments, then collects four digits in four single-character inputs. Digits can be
 * typed, pasted (the first run of four digits is taken), or filled in by an SMS broadcast
 * receiver. Once all four inputs hold a character, the code goes to the CaptchaCallback if one is
 * set, otherwise out as a CaptchaInputEvent on the EventBus. A 60-second countdown gates
 * resending, and LoginErrorEvents from the bus either remove the fragment or clear the inputs for
 * another try.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvarel.framework.core.utils.ActivityUtil;
import com.norvarel.framework.core.utils.ClickUtil;
import com.norvarel.framework.core.utils.KeyboardUtil;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.open.biz.login.LoginKit;
import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.model.SmsCaptchaModel;
import com.norvarel.open.biz.login.repository.GeneralResponse;
import com.norvarel.open.biz.login.repository.LoginApiException;
import com.norvarel.open.biz.login.ui.base.LoginBaseDialog;
import com.norvarel.open.biz.login.ui.base.LoginBaseFragment;
import com.norvarel.open.biz.login.ui.config.LoginUiConfig;
import com.norvarel.open.biz.login.ui.event.CaptchaInputEvent;
import com.norvarel.open.biz.login.ui.event.LoginErrorEvent;
import com.norvarel.open.biz.login.ui.receiver.LoginSmsReceiver;
import com.norvarel.open.biz.login.ui.util.LoginUiUtils;
import com.norvarel.open.biz.login.ui.widget.ListenEditText;
import com.norvarel.open.biz.login.ui.widget.span.Spans;
import com.norvarel.qukan.pop.DialogManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.video.R;

/**
 * Implements GraphVerifyDialog.Listener so that the dialog opened in requestCaptcha can report
 * success back through onVerified.
 */
public class CaptchaFragment extends LoginBaseFragment implements GraphVerifyDialog.Listener {
    /**
     * Reset to false by every requestCaptcha and set true by onVerified. The dialog's dismiss
     * listener reads it: if it is still false when the dialog closes, the whole fragment is
     * removed.
     */
    private boolean graphVerified;
    /**
     * Argument keys. newInstance stores loginFrom under both argLoginComFrom and argFrom, so from
     * and loginFrom end up with the same value.
     */
    private static String argPhoneTag = "phoneTag";
    private static String argLoginComFrom = "loginComFrom";
    private static String argFrom = "from";

    @BindView(R.mipmap.ic_filter_chaobai)
    ListenEditText edtInput1;
    @BindView(R.mipmap.ic_filter_natural)
    TextView tvCountDown;
    @BindView(R.mipmap.ic_filter_haijiao)
    ListenEditText edtInput2;
    @BindView(R.mipmap.ic_filter_hutao)
    ListenEditText edtInput3;
    @BindView(R.mipmap.ic_filter_jvziqishui)
    ListenEditText edtInput4;
    @BindView(R.mipmap.ic_filter_baixi)
    TextView tvHasSendCaptcha;
    /**
     * Assigned in initViews after binding. focusInput, clearInputs and getCaptchaCode index it 0
     * to 3 and assume exactly four entries.
     */
    private ListenEditText[] captchaInputs;

    private String phone;
    private String from;
    /**
     * Sent with each SMS request and handed to the graphic dialog. setBizType must run before
     * initViews for the first request to use a different value.
     */
    private int bizType = 7;

    private ClipboardManager clipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;
    private CountDownTimer countDownTimer;
    private LoginSmsReceiver smsReceiver;

    /**
     * When non-null, this takes the completed code in place of the EventBus event.
     */
    private CaptchaCallback callback;
    private String loginFrom;
    private String uiConfigName;

    // 粘贴内容中的四位数字验证码
    private Pattern codePattern = Pattern.compile("\\d{4}");

    /**
     * Yields "" for null-free but whitespace-only text, so the emptiness checks in getCaptchaCode
     * treat spaces as empty.
     */
    private String getTrimmedText(EditText editText) {
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            return "";
        } else {
            return editText.getText().toString().trim();
        }
    }


    /**
     * Sets the provider's divider drawable as the bottom compound drawable of each input.
     */
    private void applyInputDrawables() {
        edtInput1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, LoginUiUtils.getLoginProvider().getDividerRes());
        edtInput2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, LoginUiUtils.getLoginProvider().getDividerRes());
        edtInput3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, LoginUiUtils.getLoginProvider().getDividerRes());
        edtInput4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, LoginUiUtils.getLoginProvider().getDividerRes());
    }

    /**
     * Each setText("") fires the TextWatcher, but empty text neither advances focus nor completes
     * the code. Focus then returns to the first box with the keyboard forced open.
     */
    private void clearInputs() {
        for (int i = 0; i < 4; i++) {
            captchaInputs[i].setText("");
        }
        focusInput(0);
        KeyboardUtil.openKeyboardByForce(loginActivity);
    }

    /**
     * Gives each input three listeners: a paste hook, a watcher that advances focus and detects
     * completion, and a delete-key handler that steps backwards.
     */
    private void setupInputListeners() {
        for (int i = 0; i < captchaInputs.length; i++) {
            ListenEditText input = captchaInputs[i];
            input.setClipCallback(new ListenEditText.IClipCallback() {
                @Override
                public void onPaste(Object o) {
                    // Reads the first clip item's text, falling back to "" when there is no clip,
                    // item or text.
                    CharSequence clip = "";
                    if (clipboardManager != null && clipboardManager.getPrimaryClip() != null && clipboardManager.getPrimaryClip().getItemAt(0) != null && clipboardManager.getPrimaryClip().getItemAt(0).getText() != null) {
                        clip = clipboardManager.getPrimaryClip().getItemAt(0).getText();
                    }
                    // The clipboard is overwritten with an empty plain-text clip, so the pasted
                    // content does not remain on it.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""));
                    // Only the first four-digit run counts; for example "code 123456" yields
                    // "1234". With no match the code stays "" and fillDigits changes nothing.
                    // Filling always starts at the first box, whichever box received the paste.
                    Matcher matcher = codePattern.matcher(clip);
                    String code = "";
                    if (matcher.find()) {
                        code = matcher.group();
                    }
                    fillDigits(code);
                }

                @Override
                public void onCopy(Object o) {
                }

                @Override
                public void onCut(Object o) {
                }
            });
            // Effectively-final copy of the loop index, captured by the anonymous watcher and key
            // listener below.
            int index = i;
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // One character moves focus to the next box. The last box (index 3) keeps
                    // focus.
                    if (charSequence.length() == 1 && index < captchaInputs.length - 1) {
                        focusInput(index + 1);
                    }
                    // getCaptchaCode stops at the first empty box, so its length reaches 4 only
                    // when every box has text. The check runs on each change that leaves all four
                    // filled.
                    if (!TextUtils.isEmpty(charSequence) && getCaptchaCode().length() == captchaInputs.length) {
                        if (callback != null) {
                            callback.onCaptchaComplete(getCaptchaCode());
                        } else {
                            CaptchaInputEvent captchaInputEvent = new CaptchaInputEvent();
                            captchaInputEvent.captcha = getCaptchaCode();
                            captchaInputEvent.phone = phone;
                            EventBus.getDefault().post(captchaInputEvent);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }

            });
            input.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {
                    // Delete pressed on an empty box at index 1 to 3 clears the previous box and
                    // moves focus there; on box 0 focus simply stays at 0. Returning false still
                    // lets the EditText apply the delete itself.
                    if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        if (index <= 3 && index >= 1) {
                            if (TextUtils.isEmpty(input.getText().toString())) {
                                captchaInputs[index - 1].setText("");
                                focusInput(index - 1);
                            }
                        } else {
                            focusInput(0);
                        }
                    }
                    return false;
                }
            });
        }
    }


    /**
     * Registers the SMS receiver before the request goes out, so an incoming message can be caught
     * as soon as it arrives.
     */
    private void requestCaptcha(final String phone) {
        graphVerified = false;
        registerSmsReceiver();
        LoginKit.getInstance().sendSmsCaptcha(loginActivity, phone, bizType, "", 0, new IRequestCallback<GeneralResponse<SmsCaptchaModel>>() {

            @Override
            public void onSuccess(GeneralResponse<SmsCaptchaModel> smsCaptchaModelGeneralResponse) {
                // Both success and error increment the persisted "key_get_code" counter, so it
                // counts attempts, not successful sends.
                int getCodeCount = (int) PreferenceUtil.getParam(loginActivity, "key_get_code", 0);
                ++getCodeCount;
                PreferenceUtil.setParam(loginActivity , "key_get_code" , getCodeCount);

                LoginUiUtils.showToast(loginActivity, "验证码已发送");

                // On success, focus goes to the first box, the keyboard is forced open and the
                // resend countdown starts.
                focusInput(0);
                KeyboardUtil.openKeyboardByForce(loginActivity);
                startCountDown();
            }

            @Override
            public void onError(Throwable error) {
                int getCodeCount = (int) PreferenceUtil.getParam(loginActivity, "key_get_code", 0);
                ++getCodeCount;
                PreferenceUtil.setParam(loginActivity , "key_get_code" , getCodeCount);

                // On error no SMS is expected, so the receiver is dropped here; a later
                // requestCaptcha registers a new one.
                unregisterSmsReceiver();
                if (error instanceof LoginApiException) {
                    LoginApiException apiException = (LoginApiException)error;
                    // -126 shows the error and hands off to the bridge's handleTokenExpired. 40171
                    // opens the graphic verification dialog, but only while the fragment is not
                    // being removed and the activity is not finishing.
                    if (apiException.errorCode == -126) {
                        LoginUiUtils.showNetworkError(loginActivity, error);
                        LoginUiUtils.getLoginBridge().handleTokenExpired(loginActivity);
                    } else if (!isRemoving() && !loginActivity.isFinishing() && apiException.errorCode == 40171) {
                        LoginBaseDialog graphDialog = new GraphVerifyDialog(loginActivity, CaptchaFragment.this.phone, bizType, CaptchaFragment.this);
                        // Closing the dialog without onVerified having set graphVerified removes
                        // this fragment.
                        graphDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (!graphVerified) {
                                    dismissFragment();
                                }
                            }
                        });
                        DialogManager.requestShow(loginActivity, graphDialog);
                    } else {
                        LoginUiUtils.showNetworkError(loginActivity, error);
                    }
                } else {
                    // Any error that is not a LoginApiException gets a generic connection-failed
                    // toast.
                    LoginUiUtils.showToast(loginActivity, "连接失败，请稍后重试");
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Invoked from the SMS receiver's lambda. Empty codes are ignored. After one fill the receiver
     * is unregistered, so each request auto-fills at most once.
     */
    final void autoFillCaptcha(String code) {
        if (!TextUtils.isEmpty(code)) {
            fillDigits(code);
            LoginUiUtils.showToast(loginActivity, "已为您自动填写验证码");
            unregisterSmsReceiver();
        }
    }


    private void registerClipboardListener() {
        // The same manager is read by the paste hook and used in onDestroy to remove this
        // listener.
        clipboardManager = (ClipboardManager) loginActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                CharSequence clip;
                if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                    clip = clipboardManager.getPrimaryClip().getItemAt(0).getText();
                }
            }
        };
        clipboardManager.addPrimaryClipChangedListener(clipListener);
    }


    /**
     * Stores the phone number and login source as arguments; initViews reads them back.
     */
    public static CaptchaFragment newInstance(String phone, String loginFrom) {
        CaptchaFragment fragment = new CaptchaFragment();
        Bundle bundle = new Bundle();
        bundle.putString(argPhoneTag, phone);
        bundle.putString(argLoginComFrom, loginFrom);
        bundle.putString(argFrom, loginFrom);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Gives focus to one box and clears it from the other three. The caret goes to the end of the
     * trimmed text.
     */
    private void focusInput(int position) {
        for (int i = 0; i < 4; i++) {
            EditText et = captchaInputs[i];
            if (i == position) {
                et.setFocusable(true);
                et.requestFocus();
                et.setFocusableInTouchMode(true);
                et.setSelection(et.getText().toString().trim().length());
            } else {
                et.clearFocus();
            }
        }
    }

    /**
     * Copies one character per box from the start, up to four. For example "567" fills boxes 0 to
     * 2 and leaves box 3 untouched. Each setText fires that box's watcher, which moves focus
     * forward and may report completion.
     */
    private void fillDigits(String str) {
        if (!TextUtils.isEmpty(str) && str.length() >= 1) {
            int length = Math.min(str.length(), captchaInputs.length);
            for (int i = 0; i < length; i++) {
                EditText editText = captchaInputs[i];
                editText.setText(str.substring(i, i + 1));
                editText.setSelection(editText.getText().toString().trim().length());
            }
        }
    }

    /**
     * Nulling the field makes repeated calls no-ops and allows registerSmsReceiver to register
     * again.
     */
    private void unregisterSmsReceiver() {
        if (smsReceiver != null) {
            loginActivity.unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    /**
     * The timer is created once and reused; each start() runs the full 60 seconds again, ticking
     * once per second.
     */
    private void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60 * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Spans.Builder builder = Spans.newBuilder();
                    builder.appendText(loginActivity.getResources().getString(com.norvarel.open.biz.login.ui.R.string.captcha_count_down_1));
                    builder.appendColor(loginActivity.getResources().getColor(com.norvarel.open.biz.login.ui.R.color.gray_999999));
                    // Whole seconds left; for example 42500 ms left shows "42s". Each appendText
                    // is followed by an appendColor, with gray around the theme-colored seconds.
                    builder.appendText(String.format("%ss", millisUntilFinished / 1000));
                    builder.appendColor(loginActivity.getResources().getColor(LoginUiUtils.getLoginProvider().getThemeColor()));
                    builder.appendText(loginActivity.getResources().getString(com.norvarel.open.biz.login.ui.R.string.captcha_count_down_2));
                    builder.appendColor(loginActivity.getResources().getColor(com.norvarel.open.biz.login.ui.R.color.gray_999999));
                    Spans spans = builder.build();
                    tvCountDown.setText(spans);
                }

                @Override
                public void onFinish() {
                    // onViewClicked compares the countdown label against this send_again text to
                    // decide whether a resend is allowed.
                    tvCountDown.setText(loginActivity.getResources().getString(com.norvarel.open.biz.login.ui.R.string.send_again));
                    tvCountDown.setTextColor(loginActivity.getResources().getColor(LoginUiUtils.getLoginProvider().getThemeColor()));
                }
            };
        }
        countDownTimer.start();
        KeyboardUtil.openKeyboardByForce(loginActivity);
    }

    /**
     * Joins the first character of each trimmed box and stops at the first empty box. For example
     * "1","2","","4" gives "12".
     */
    private String getCaptchaCode() {
        String str = "";
        for (int i = 0; i < 4; i++) {
            if (TextUtils.isEmpty(getTrimmedText(captchaInputs[i]))) {
                return str;
            }
            str = str + getTrimmedText(captchaInputs[i]).substring(0, 1);
        }
        return str;
    }

    /**
     * Returns early if a receiver is already registered, so repeated requests do not stack
     * receivers. It listens for SMS_RECEIVED at the highest priority the filter accepts.
     */
    private void registerSmsReceiver() {
        if (smsReceiver != null) {
            return;
        }
        smsReceiver = new LoginSmsReceiver(code -> autoFillCaptcha(code));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        intentFilter.setPriority(Integer.MAX_VALUE);
        loginActivity.registerReceiver(smsReceiver, intentFilter);
    }

    /**
     * Called by GraphVerifyDialog. Setting the flag first keeps the dismiss listener from removing
     * the fragment, and the countdown then starts.
     */
    @Override
    public void onVerified(int mobileValidateRetryCnt) {
        graphVerified = true;
        startCountDown();
    }

    @Override
    protected int getLayoutId() {
        return com.norvarel.open.biz.login.ui.R.layout.account_fragment_input_authentication;
    }

    /**
     * Closes the keyboard, then removes the fragment only while the activity still exists.
     * commitAllowingStateLoss lets removal go ahead even after the activity has saved its state.
     */
    public void dismissFragment() {
        KeyboardUtil.closeSoftKeyboard(edtInput1);
        if (ActivityUtil.checkActivityExist(loginActivity) && getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(this).commitAllowingStateLoss();
        }
    }

    public void setCallback(CaptchaCallback callback) {
        this.callback = callback;
    }

    public interface CaptchaCallback {
        void onCaptchaComplete(String captcha);
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    /**
     * Registers with the EventBus and clipboard before the base onCreate runs; onDestroy undoes
     * both.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        registerClipboardListener();
        super.onCreate(savedInstanceState);
    }

    /**
     * Cancels the countdown, drops the SMS receiver and releases the EventBus and clipboard
     * registrations made in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        unregisterSmsReceiver();
        contentView = null;
        EventBus.getDefault().unregister(this);
        if (clipListener != null) {
            clipboardManager.removePrimaryClipChangedListener(clipListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs on the main thread because it may touch views. Codes -125, 40502 and 40503 remove the
     * fragment, 0 is ignored, and every other code clears the inputs for another try.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInputCapchaEvent(LoginErrorEvent event) {
        switch (event.errorCode) {
            case -125:
            case 40502:
            case 40503:
                dismissFragment();
                break;
            case 0:
                break;
            default:
                clearInputs();
                break;
        }
    }

    @OnClick({2131558580, 2131558560, 2131558622, 2131558614})
    public void onViewClicked(View view) {
        // Ignores rapid repeat taps before dispatching on the view id.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == com.norvarel.open.biz.login.ui.R.id.tv_last_step) {
            dismissFragment();
        } else if (view.getId() == com.norvarel.open.biz.login.ui.R.id.tv_custom_service) {
            LoginUiUtils.getLoginBridge().showCustomService(loginActivity);
        } else if (view.getId() == com.norvarel.open.biz.login.ui.R.id.tv_count_down) {
            // A resend only happens once the countdown has finished and the label reads
            // send_again; taps during the countdown do nothing.
            if (tvCountDown.getText().toString().trim().equals(loginActivity.getResources().getString(com.norvarel.open.biz.login.ui.R.string.send_again))) {
                requestCaptcha(phone);
            }
        }
    }

    @Override
    protected void initViews() {
        // Binds the views, reads the arguments, builds the "sent to" text with the phone number in
        // the theme color, and sends the first request. The inputs are then wired up. focusInput
        // in the success callback reads captchaInputs, which is assigned just below.
        ButterKnife.bind(this, contentView);
        phone = getArguments().getString(argPhoneTag);
        from = getArguments().getString(argFrom);
        loginFrom = getArguments().getString(argLoginComFrom);

        Spans.Builder builder = Spans.newBuilder();
        builder.appendText(loginActivity.getResources().getString(com.norvarel.open.biz.login.ui.R.string.has_send_captcha_1));
        int color = loginActivity.getResources().getColor(com.norvarel.open.biz.login.ui.R.color.gray_999999);
        builder.appendColor(color);
        builder.appendText(phone);
        color = loginActivity.getResources().getColor(LoginUiUtils.getLoginProvider().getThemeColor());
        builder.appendColor(color);
        builder.appendText("\n");
        builder.appendText(loginActivity.getResources().getString(com.norvarel.open.biz.login.ui.R.string.has_send_captcha_2));
        color = loginActivity.getResources().getColor(com.norvarel.open.biz.login.ui.R.color.gray_999999);
        builder.appendColor(color);
        Spans spans = builder.build();
        tvHasSendCaptcha.setText(spans);
        requestCaptcha(phone);

        captchaInputs = new ListenEditText[]{edtInput1, edtInput2, edtInput3, edtInput4};
        setupInputListeners();
        // Focuses the first box and shows the soft keyboard when the input method service is
        // available.
        InputMethodManager inputMethodManager = (InputMethodManager) loginActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // 调用软键盘
        if (inputMethodManager != null) {
            edtInput1.requestFocus();
            inputMethodManager.showSoftInput(edtInput1,0);
        }

        uiConfigName = LoginUiConfig.primaryConfig;
        applyInputDrawables();
    }

    @Override
    protected void loadData() {

    }
}
