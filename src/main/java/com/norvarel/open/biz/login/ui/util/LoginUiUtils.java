/*
 * Static helpers for the login screens: they look up the login UI bridge and provider through
 * QKServiceManager, read login options and the stored user token from them, check a password, and
 * show short toasts. The error helpers use a throwable's own message when it has one and a fixed
 * fallback text otherwise, and all messages go through showToast.
 */
package com.norvarel.open.biz.login.ui.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.norvarel.framework.core.service.QKServiceManager;
import com.norvarel.open.biz.login.ui.ILoginUiBridge;
import com.norvarel.open.biz.login.ui.ILoginUiProvider;
import com.norvarel.open.biz.login.util.LoginKitUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginUiUtils {

    public static void showNetworkError(Context mContext, Throwable onError) {
        showErrorToast(mContext, onError, "连接失败，请稍后重试");
    }

    /**
     * Checks run in order and stop at the first failure, each showing one toast. The order is
     * empty (null or ""), then fewer than 6 characters only when byLength is true, then any
     * whitespace as judged by LoginKitUtils. For example, "ab c" with byLength false fails only
     * the whitespace check.
     */
    public static boolean validatePassword(Activity mContext, String psw, boolean byLength) {
        if (TextUtils.isEmpty(psw)) {
            showToast(mContext, "密码不能为空");
            return false;
        } else if (byLength && psw.length() < 6) {
            showToast(mContext, "密码长度太短，至少6位");
            return false;
        } else if (LoginKitUtils.containsWhitespace(psw)) {
            showToast(mContext, "密码不能包含空格");
            return false;
        }

        return true;
    }

    /**
     * Returns the provider's app name, or "" when no provider is registered; ReportUtil.trackEvent
     * turns that empty value into its default app name.
     */
    public static String getProviderToken() {
        ILoginUiProvider provider = getLoginProvider();
        if (provider == null) {
            return "";
        }
        return provider.getAppName();
    }

    public static List<String> getLoginWays() {
        ILoginUiProvider provider = getLoginProvider();
        ArrayList<String> l = provider.getLoginTypes();
        // A null list from the provider becomes a new empty list, so callers can iterate without a
        // null check; a non-null list is returned as is.
        return l == null ? new ArrayList<>() : l;
    }

    public static List<String> getAltLoginWays() {
        ILoginUiProvider provider = getLoginProvider();
        ArrayList<String> l = provider.getThirdPartyLoginTypes();
        return l == null ? new ArrayList<>() : l;
    }

    public static ILoginUiBridge getLoginBridge() {
        return QKServiceManager.get(ILoginUiBridge.class);
    }

    public static ILoginUiProvider getLoginProvider() {
        return QKServiceManager.get(ILoginUiProvider.class);
    }

    public static boolean hasToken() {
        ILoginUiBridge provider = getLoginBridge();
        // True when the bridge's current user model holds a non-empty token.
        return !TextUtils.isEmpty(provider.getUserModel().getToken());
    }

    public static void showToast(Context context, String msg) {
        // The text is set after creation rather than in makeText.
        Toast toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }

    public static void showErrorToast(Context mContext, Throwable error, String list) {
        // An exception with the message "timeout" shows "timeout"; a null error, or one with a
        // null or empty message, shows the list argument instead.
        String toShow = error != null && !TextUtils.isEmpty(error.getMessage()) ? error.getMessage() : list;
        showToast(mContext, toShow);
    }

}
