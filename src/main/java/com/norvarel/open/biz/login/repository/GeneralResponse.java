package com.norvarel.open.biz.login.repository;

/**
 * The passport server's answer {code, message, data}; code 0 is success.
 */
public class GeneralResponse<T> {
    public int code;
    public String message;
    public T data;
}
