/*
 * Event object carrying a login error code as one integer.
 */
package com.norvarel.open.biz.login.ui.event;

public class LoginErrorEvent {
    public int errorCode;
}
