package com.norvarel.open.biz.login.fastlogin.callback;

/**
 * Result of a one-key pre-verify: the operator, code 0 with status "success" and the masked
 * number, or a failure code and message.
 */
public interface FastLoginPhoneCallback {
    void onResult(String operator, int code, String message, String phone);
}
