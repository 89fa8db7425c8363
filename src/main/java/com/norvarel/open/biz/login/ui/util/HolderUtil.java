/*
 * Helpers for the login screens: they build the clickable agreement text, format phone input, size
 * input text differently when empty, count SIM cards, and save and restore the last phone number.
 * The number is kept AES-encrypted in preferences under one key. A static in-memory copy, shared
 * by savePhone and getSavedPhone, skips decryption after the first read or any save. Every
 * protocol link goes through LoginUiUtils' login bridge, passing a numeric page type per link.
 */
package com.norvarel.open.biz.login.ui.util;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.security.AESUtils;
import com.norvarel.framework.core.utils.KeyboardUtil;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.open.biz.login.fastlogin.FastLoginService;
import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.widget.span.Spans;

import java.lang.reflect.Method;

public class HolderUtil {

    private static final String KEY_SAVED_PHONE = "key_telephone";
    /**
     * Passed to AESUtils for both encrypting and decrypting the saved phone, so the two calls must
     * use the same value.
     */
    private static final String KEY_SEED = "REPLACE_WITH_KEY";
    
    /**
     * Process-wide copy of the phone number. An empty value means not loaded, so an empty result
     * is read from preferences again each time.
     */
    private static String cachedTelephone = "";

    /**
     * 设置登录协议UI文案
     */
    public static void setLoginProtocolText(final TextView textView, String loginWay) {
        final String opOperatorType = FastLoginService.getInstance().getOperatorType();
        String operatorProtocolName = "";

        // Maps the operator code from FastLoginService to that operator's terms title. Any other
        // code leaves the name empty, yet the empty piece is still appended with its click span.
        switch (opOperatorType) {
            case "cmcc":
                operatorProtocolName = "「中国移动认证服务条款」";
                break;
            case "ctcc":
                operatorProtocolName = "「中国电信认证服务条款」";
                break;
            case "cucc":
                operatorProtocolName = "「中国联通认证服务条款」";
                break;
        }

        final String provider = LoginUiUtils.getLoginProvider()
                .getAppName();

        // Size, color and click calls follow each append in this order; keep the same pattern when
        // adding pieces.
        Spans.Builder builder = Spans.builder();
        builder.append("阅读并同意");
        builder.setTextSize(11);
        builder.setTextColor(textView.getContext()
                .getResources()
                .getColor(R.color.login_protocol_txt));

        builder.append(operatorProtocolName);
        builder.setTextSize(11);
        builder.setTextColor(textView.getContext()
                .getResources()
                .getColor(R.color.login_protocol_url));
        builder.setClickSpan(textView, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The same operator codes map to page types 2, 4 and 3; an unknown operator passes
                // -1.
                int loginType = -1;
                switch (opOperatorType) {
                    case "cmcc":
                        loginType = 2;
                        break;
                    case "ctcc":
                        loginType = 4;
                        break;
                    case "cucc":
                        loginType = 3;
                        break;
                }
                LoginUiUtils.getLoginBridge()
                        .openProtocolPage(view.getContext(), loginType, null);
            }

            // Overriding updateDrawState fixes the link color and turns off the default underline
            // for this link.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(textView.getContext()
                        .getResources()
                        .getColor(R.color.login_protocol_url));
                ds.setUnderlineText(false);
            }
        });

        // The line break moves the app's agreement and privacy links onto a second line.
        builder.append("\n");

        builder.append("「" + provider + "用户协议」");
        builder.setTextSize(11);
        builder.setTextColor(textView.getContext()
                .getResources()
                .getColor(R.color.login_protocol_url));
        builder.setClickSpan(textView, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The app's user agreement opens page type 1 and the privacy policy opens page
                // type 5; setAgreementText uses the same numbers.
                LoginUiUtils.getLoginBridge()
                        .openProtocolPage(view.getContext(), 1, null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(textView.getContext()
                        .getResources()
                        .getColor(R.color.login_protocol_url));
                ds.setUnderlineText(false);
            }
        });

        builder.append("和");
        builder.setTextSize(11);
        builder.setTextColor(textView.getContext()
                .getResources()
                .getColor(R.color.login_protocol_txt));

        builder.append("「隐私政策」");
        builder.setTextSize(11);
        builder.setTextColor(textView.getContext()
                .getResources()
                .getColor(R.color.login_protocol_url));
        builder.setClickSpan(textView, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LoginUiUtils.getLoginBridge()
                        .openProtocolPage(view.getContext(), 5, null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(textView.getContext()
                        .getResources()
                        .getColor(R.color.login_protocol_url));
                ds.setUnderlineText(false);
            }
        });

        textView.setText(builder.build());
    }

    public static void fillSavedPhone(Context context, EditText etPhone, boolean isFocus) {
        // The field's text changes only when a saved number exists. Either way, the cursor moves
        // to the end of whatever text is there.
        String savedPhone = getSavedPhone(context);
        if (etPhone != null) {
            if (!TextUtils.isEmpty(savedPhone)) {
                etPhone.setText(savedPhone);
            }
            CharSequence text = etPhone.getText();
            if (text != null) {
                if (text.length() > 0) {
                    etPhone.setSelection(text.length());
                }
            }

            if (isFocus) {
                etPhone.requestFocus();
                KeyboardUtil.openSoftKeyboard(etPhone);
            }
        }
    }

    public static void bindTextSizeWatcher(final EditText editText, final int hintSize, final int textSize) {

        // Before each change the size drops to hintSize. onTextChanged then picks hintSize for
        // empty text and textSize otherwise, so the final size follows whether the field is empty.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (editText != null) {
                    editText.setTextSize(hintSize);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editText != null) {
                    if (TextUtils.isEmpty(s)) {
                        editText.setTextSize(hintSize);
                    } else {
                        editText.setTextSize(textSize);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Applies the same empty-or-not rule as bindTextSizeWatcher, for callers running their own
     * TextWatcher.
     */
    public static void updateTextSize(EditText editText, CharSequence s, final int hintSize, final int textSize) {
        if (editText != null) {
            if (TextUtils.isEmpty(s)) {
                editText.setTextSize(hintSize);
            } else {
                editText.setTextSize(textSize);
            }
        }
    }

    /**
     * Strips spaces and regroups the digits as 3-4-4, dropping anything past the eleventh
     * character. For example, "13812" becomes "138 12", "13812345678" becomes "138 1234 5678", and
     * "1381234567890" also becomes "138 1234 5678". Three or fewer characters come back unchanged.
     */
    public static String formatPhoneNumber(String phoneStr) {
        String replacedString = phoneStr.replace(" ", "");
        int count = replacedString.length();

        if (count > 3) {
            if (count <= 7) {
                replacedString
                        = replacedString.substring(0, 3) + " " + replacedString.substring(3);
            } else if (count <= 11) {
                replacedString
                        = replacedString.substring(0, 3) + " " + replacedString.substring(3, 7)
                        + " " + replacedString.substring(7);
            } else {
                replacedString
                        = replacedString.substring(0, 3) + " " + replacedString.substring(3, 7)
                        + " " + replacedString.substring(7, 11);
            }
        }
        return replacedString;
    }

    /**
     * Calls a TelephonyManager method by name, by reflection on the runtime class. It looks up an
     * overload with one int parameter and converts arg to match that parameter's type. Any
     * failure, whether in lookup, conversion or the call itself, surfaces as
     * MethodNotFoundException; a null return becomes null.
     */
    private static String invokeTelephonyMethod(String methodName, String arg)
            throws MethodNotFoundException {
        TelephonyManager telephonyManager = (TelephonyManager) App.getCurrentApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Class clazz = Class.forName(telephonyManager.getClass()
                    .getName());
            Method method = clazz.getMethod(methodName, int.class);
            Class<?>[] params = method.getParameterTypes();
            Object[] arguments = new Object[params.length];
            if (params[0].getSimpleName()
                    .equals("int")) {
                arguments[0] = Integer.valueOf(arg);
            } else if (params[0].getSimpleName()
                    .equals("long")) {
                arguments[0] = Long.valueOf(arg);
            } else {
                arguments[0] = arg;
            }

            Object returnValue = method.invoke(telephonyManager, arguments);
            return returnValue != null ? returnValue.toString() : null;
        } catch (Exception ex) {
            throw new MethodNotFoundException(methodName);
        }
    }

    public static String getSavedPhone(Context context) {
        if (context == null) {
            return "";
        }
        // A non-empty cached value wins over preferences, including one set by savePhone earlier
        // in this process.
        if (!TextUtils.isEmpty(cachedTelephone)) {
            return cachedTelephone;
        }
        String phone = PreferenceUtil.getString(context, KEY_SAVED_PHONE, "");
        if (TextUtils.isEmpty(phone)) {
            return "";
        }

        // Throwable is caught, so any decryption failure, Errors included, gives "" and leaves the
        // cache empty.
        try {
            String decrypt = AESUtils.decrypt(KEY_SEED, phone);
            cachedTelephone = decrypt;
            return decrypt;
        } catch (Throwable e) {
            return "";
        }
    }

    public static int getSimCardCount() {
        int simState;
        // On 5.1+ the active subscription count is used directly. If that throws, the legacy check
        // below runs instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                SubscriptionManager subscriptionManager =
                        (SubscriptionManager) App.getCurrentApplication()
                                .getSystemService(
                                        Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                return subscriptionManager.getActiveSubscriptionInfoCount();
            } catch (Exception e) {
            }
        }
        int count = 0;
        TelephonyManager tm = (TelephonyManager) App.getCurrentApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        simState = tm.getSimState();
        // If the default SIM is ready, the count is 1. Next, getSimState with slot index 1 is
        // tried by reflection, and a ready state there sets the count to 2. When that method is
        // missing, the count from the default SIM stands.
        if (simState == TelephonyManager.SIM_STATE_READY) {
            count = 1;
        }
        try {
            // 通过反射查询第二张卡的状态
            simState = Integer.parseInt(invokeTelephonyMethod("getSimState", "1"));
            if (simState == TelephonyManager.SIM_STATE_READY) {
                count = 2;
            }
        } catch (MethodNotFoundException e1) {
        }
        return count;
    }

    public static void savePhone(Context context, String phone) {
        if (context == null) {
            return;
        }
        try {
            // The cache is set before encrypting, so this process still sees the new number even
            // if encrypting or saving fails. Those failures are swallowed.
            cachedTelephone = phone;
            String encryptPhone = AESUtils.encrypt(KEY_SEED, phone);
            PreferenceUtil.setParam(context, KEY_SAVED_PHONE, encryptPhone);
        } catch (Throwable e) {

        }
    }

    public static void setHtmlText(TextView textView, String pri) {
        // On 7.0+, FROM_HTML_MODE_LEGACY parses the same way as the single-argument fromHtml used
        // on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(pri, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(pri));
        }
    }

    /**
     * 设置同意协议文案
     */
    public static void setAgreementText(final TextView textView, String loginWay) {
        final String provider = LoginUiUtils.getLoginProvider()
                .getAppName();

        Spans.Builder builder = Spans.builder();
        builder.append("我已同意 ");
        builder.setTextSize(11);
        builder.setTextColor(textView.getContext()
                .getResources()
                .getColor(R.color.login_protocol_txt));

        builder.append(provider + "用户协议");
        builder.setTextSize(11);
        builder.setTextColor(textView.getContext()
                .getResources()
                .getColor(R.color.login_protocol_url2));
        builder.setClickSpan(textView, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LoginUiUtils.getLoginBridge()
                        .openProtocolPage(view.getContext(), 1, null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(textView.getContext()
                        .getResources()
                        .getColor(R.color.login_protocol_url2));
                ds.setUnderlineText(true);
            }
        });

        builder.append(" 和 ");
        builder.setTextSize(11);
        builder.setTextColor(textView.getContext()
                .getResources()
                .getColor(R.color.login_protocol_txt));

        builder.append("隐私政策");
        builder.setTextSize(11);
        builder.setTextColor(textView.getContext()
                .getResources()
                .getColor(R.color.login_protocol_url2));
        builder.setClickSpan(textView, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LoginUiUtils.getLoginBridge()
                        .openProtocolPage(view.getContext(), 5, null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(textView.getContext()
                        .getResources()
                        .getColor(R.color.login_protocol_url2));
                ds.setUnderlineText(true);
            }
        });

        textView.setText(builder.build());
    }

    public static void bindPhoneFormatter(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("before-Phone", s + "-" + start + "-" + after + "-" + count);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("Phone", s + "-" + start + "-" + before + "-" + count);

                String content = s.toString();
                if (content.length() == 0) {
                    return;
                }

                String formattedPhone = formatPhoneNumber(content);
                Log.i("PhoneContent", formattedPhone + "------" + content);
                // setText below fires this watcher again. On that second pass the text is already
                // formatted, so equals matches and the method returns, which stops the recursion.
                // The cursor is then put at the end of the new text.
                if (formattedPhone.equals(content)) {
                    return;
                }

                editText.setText(formattedPhone);
                editText.setSelection(formattedPhone.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("after-Phone", s.toString());

            }
        });
    }

    /**
     * Does the same formatting as bindPhoneFormatter, for callers with their own TextWatcher.
     * Calling it from inside one relies on the same equals check to stop re-entry.
     */
    public static void formatPhoneText(EditText editText, CharSequence s) {
        String content = s.toString();
        if (content.length() == 0) {
            return;
        }

        String formattedPhone = formatPhoneNumber(content);
        Log.i("PhoneContent", formattedPhone + "------" + content);
        if (formattedPhone.equals(content)) {
            return;
        }

        editText.setText(formattedPhone);
        editText.setSelection(formattedPhone.length());
    }

    /**
     * Wraps every reflection failure in invokeTelephonyMethod and carries only the method name.
     */
    private static class MethodNotFoundException extends Exception {
        public static final long serialVersionUID = -3241033488141442594L;

        MethodNotFoundException(String info) {
            super(info);
        }
    }
}
