package com.norvarel.open.biz.login.ui.config;

import android.content.Context;

import com.norvarel.open.biz.login.repository.LoginApiException;
import com.norvarel.open.biz.login.ui.util.LoginUiUtils;

public class LoginHelper {
    /**
     * Returns false when the error is a {@link LoginApiException} with code -126,
     * which is handled here; true otherwise.
     */
    public static boolean checkApiError(Context context, Throwable e) {
        if (!(e instanceof LoginApiException)) {
            return true;
        }
        // Code -126 runs the shared login-error handling. A null context skips the handling but
        // still returns false.
        if (((LoginApiException) e).errorCode == -126) {
            if (context != null) {
                LoginUiUtils.getLoginBridge().handleTokenExpired(context);
            }
            return false;
        }
        return true;
    }
}
