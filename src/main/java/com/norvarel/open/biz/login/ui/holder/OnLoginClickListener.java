/*
 * Callbacks the login holders raise when the user chooses a login action or a different login
 * type.
 */
package com.norvarel.open.biz.login.ui.holder;

public interface OnLoginClickListener {
    void onLogin(String phoneNumber, String smsCode);

    void onCmccLogin();

    void onSwitchLoginType(int loginType);

    void onWeixinLogin();

    void onHistoryLogin(int loginType, String account);
}
