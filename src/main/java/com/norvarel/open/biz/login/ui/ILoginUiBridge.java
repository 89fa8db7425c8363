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
    default void openVerifyPage(Context context, int codeType, String phone) {
        // the app's bridge has no verify page
    }

    /**
     * 保存用户信息
     * @param userModel 用户信息
     */
    void saveUserInfo(Context context, UserModel userModel);

    /**
     * 获取用户信息
     */
    UserModel getUserModel();

    default void showToast(String msg) {
        // the app's bridge shows no toasts for the kit
    }

    default void showLoadingMessage(String msg) {
        // the app's bridge shows no loading messages for the kit
    }

    default void openLoginPage(Context context) {
        // the app opens its login page itself
    }

    /**
     * The bind page needs the access token and secret that the caller already holds.
     */
    default void openBindPage(Context context, String accessToken, String accessSecret) {
        // the app's bridge has no bind page
    }

    default void openWebPage(Context context, String url, String title) {
        // the app's bridge opens pages through openProtocolPage
    }

    default void openUserAgreement(Context context) {
        openProtocolPage(context, 1, null);
    }

    default void openPrivacyPolicy(Context context) {
        openProtocolPage(context, 5, null);
    }

    /** After a successful sign-in: the host finishes it (its own account, next page). */
    void afterLogin(Context context, String loginWay, String fromPage);

    /** An SMS code is about to be requested for phone. */
    void prepareCaptcha(Context context, String phone, String fromPage);

    void openCustomerService(Context context);

    /** Signs the current user out (also when the passport says the token is no longer valid). */
    void logout(Context context);

    /**
     * index 1 user agreement, 2 to 4 the carriers' terms, 5 privacy policy; any other index opens
     * url.
     */
    void openProtocolPage(Context context, int index, String url);

    /** "1" signed in with the SMS code, "0" refused. */
    void onTelLoginResult(String result);

    /** "1" the agreement box was ticked when signing in with the SMS code, "0" not. */
    void setLoginWay(String agreed);

    /** The hidden test page (five quick taps on the logo). */
    void openQLab(Context context);

    default UserModel getCurrentUser() {
        return getUserModel();
    }

    default UserModel getUser() {
        return getUserModel();
    }

    default void saveUser(Context context, UserModel userModel) {
        saveUserInfo(context, userModel);
    }

    default void updateUser(Context context, UserModel userModel) {
        saveUserInfo(context, userModel);
    }

    default void onLoginSuccess(Context context, UserModel userModel) {
        saveUserInfo(context, userModel);
    }

    default void onLoginComplete(Context context, String loginWay, String fromPage) {
        afterLogin(context, loginWay, fromPage);
    }

    default void reportLoginResult(Context context, String loginWay, String fromPage) {
        afterLogin(context, loginWay, fromPage);
    }

    default void openCustomService(Context context) {
        openCustomerService(context);
    }

    default void showCustomService(Context context) {
        openCustomerService(context);
    }

    default void handleTokenExpired(Context context) {
        logout(context);
    }

    default void onCaptchaError(Context context) {
        logout(context);
    }

    default void handleBindFailure(Context context) {
        logout(context);
    }
}
