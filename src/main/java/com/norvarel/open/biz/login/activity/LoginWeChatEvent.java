/*
 * Plain holder of a code, an error code and a state string.
 */
package com.norvarel.open.biz.login.activity;

public class LoginWeChatEvent {
    public String code;
    public int errCode;
    public String state;
}
