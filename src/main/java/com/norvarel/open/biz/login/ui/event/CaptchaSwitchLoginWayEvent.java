/*
 * Event object carrying the chosen login way as one integer.
 */
package com.norvarel.open.biz.login.ui.event;

public class CaptchaSwitchLoginWayEvent {
    public int loginWay;
}
