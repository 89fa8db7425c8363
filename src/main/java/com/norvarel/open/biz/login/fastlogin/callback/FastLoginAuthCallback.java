package com.norvarel.open.biz.login.fastlogin.callback;

/**
 * Result of a one-key verify: the operator tokens the passport exchanges for an account, or a
 * failure.
 */
public interface FastLoginAuthCallback {
    void onSuccess(String opToken, String token, String operator, String provider);

    void onFailure(int code, String operator, String message, String provider);
}
