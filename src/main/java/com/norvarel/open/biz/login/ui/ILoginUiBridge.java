package com.norvarel.open.biz.login.ui;

import android.content.Context;

import com.norvarel.open.biz.account.UserModel;

/**
 * LoginUiBridge
 */
public interface ILoginUiBridge {
    /**
     * codeType is passed through as given; this interface does not define its values.
     */
    void openVerifyPage(Context context, int codeType, String phone);

    /**
     * 保存用户信息
     * @param userModel 用户信息
     */
    void saveUserInfo(Context context, UserModel userModel);

    /**
     * 获取用户信息
     */
    UserModel getUserModel();

    void showToast(String msg);
    void showLoadingMessage(String msg);

    void openLoginPage(Context context);
    /**
     * The bind page needs the access token and secret that the caller already holds.
     */
    void openBindPage(Context context,String accessToken,String accessSecret);
    void openWebPage(Context context, String url, String title);
    void openUserAgreement(Context context);
    void openPrivacyPolicy(Context context);
}
