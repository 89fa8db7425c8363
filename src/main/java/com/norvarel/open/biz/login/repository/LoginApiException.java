package com.norvarel.open.biz.login.repository;

/**
 * A passport answer with a code other than 0 (or one that could not be read: code -1), with the
 * server's message. code and errorCode hold the same value.
 */
public class LoginApiException extends Exception {
    public final int code;
    public final int errorCode;

    public LoginApiException(String message) {
        this(-1, message);
    }

    public LoginApiException(int code, String message) {
        super(message);
        this.code = code;
        this.errorCode = code;
    }
}
