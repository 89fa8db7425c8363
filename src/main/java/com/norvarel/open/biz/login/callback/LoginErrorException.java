package com.norvarel.open.biz.login.callback;

/**
 * A login that failed on the device (e.g. WeChat missing: 1002, cancelled by the user: 1004,
 * one-key login not available), as opposed to an error code of the passport server.
 */
public class LoginErrorException extends Exception {
    public final int code;
    public final int errorCode;

    public LoginErrorException(int code, String message) {
        super(message);
        this.code = code;
        this.errorCode = code;
    }
}
