package com.norvarel.open.biz.login.ui.event;

/**
 * Posted when the sign-in is done elsewhere: open login screens close themselves.
 */
public class LoginFinishEvent {
}
