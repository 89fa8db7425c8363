/*
 * Event object carrying a phone, a captcha and an input type.
 */
package com.norvarel.open.biz.login.ui.event;

public class CaptchaInputEvent {
    public String phone;
    public String captcha;
    public int inputType;
}
