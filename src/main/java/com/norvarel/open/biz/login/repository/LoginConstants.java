/*
 * Builds every passport endpoint URL by appending a fixed path to one base URL. That base URL is
 * resolved once, when the class is first loaded. Debug mode forces the test host; otherwise the
 * configured base URL is used, with a default host when it is empty. Because every field is a
 * static final, LoginConfig must be set up before this class is first touched, and config changes
 * after that have no effect here.
 */
package com.norvarel.open.biz.login.repository;

import android.text.TextUtils;

import com.norvarel.open.biz.login.config.LoginConfig;

public class LoginConstants {

    /**
     * Debug is checked first, so a configured base URL never applies in debug mode.
     * TextUtils.isEmpty treats both null and "" as empty, so either falls back to the default
     * host.
     */
    private static String resolveBaseUrl() {
        if (LoginConfig.getInstance().isDebug()) {
            return "http://test-passport.example/";
        }
        String url = LoginConfig.getInstance().getBaseUrl();
        if (TextUtils.isEmpty(url)) {
            return "https://passport-api.example/";
        }
        return url;
    }

    /**
     * Must stay above the path constants, which read it during the same static initialisation.
     */
    public static final String BASE_URL              = resolveBaseUrl();

    /**
     * 绑定手机号
     */
    public static final String BIND_PHONE_URL        = BASE_URL + "account/phone/bind";
    /**
     * 解绑手机号
     */
    public static final String UNBIND_PHONE_URL      = BASE_URL + "account/phone/unbind";
    /**
     * 修改手机号
     */
    public static final String CHANGE_PHONE_URL      = BASE_URL + "account/phone/change";

    /**
     * 绑定微信号
     */
    public static final String BIND_WEIXIN_URL       = BASE_URL + "account/weixin/bind";
    /**
     * 解绑微信号
     */
    public static final String UNBIND_WEIXIN_URL     = BASE_URL + "account/weixin/unbind";

    /**
     * 用户信息管理
     */
    public static final String USER_FIELDS_INFO_URL  = BASE_URL + "userfields/info";
    /**
     * 用户信息管理测试
     */
    public static final String USER_FIELDS_TEST_URL  = BASE_URL + "userfields/getinfoTest";

    /**
     * 验证码
     */
    public static final String SMS_CAPTCHA_URL       = BASE_URL + "captcha/sms";
    /**
     * 图形验证码
     */
    public static final String IMAGE_CAPTCHA_URL     = BASE_URL + "captcha/image";


    /**
     * 登录
     */
    public static final String LOGIN_HISTORY_URL     = BASE_URL + "account/login/history";
    /**
     * Paths are joined with no separator, so a configured base URL must end in "/". Otherwise the
     * last host segment and the path run together.
     */
    public static final String LOGIN_BY_PASSWORD_URL = BASE_URL + "account/phone/loginbypass";
    public static final String LOGIN_BY_CAPTCHA_URL  = BASE_URL + "account/phone/loginbycaptcha";
    public static final String UPDATE_PASSWORD_URL   = BASE_URL + "account/phone/updatepassword";

    /**
     * 微信登录
     */
    public static final String WEIXIN_LOGIN_URL = BASE_URL + "account/weixin/login";
    public static final String WEIXIN_CODE_INFO_URL = BASE_URL + "account/weixin/codeInfo";

    /**
     * 登出
     */
    public static final String LOGOUT_URL = BASE_URL + "account/logout";

    /**
     * 一键登录
     */
    public static final String ONE_STEP_LOGIN_URL = BASE_URL + "account/phone/oneStepLogin";

    public static final String APP_ACCOUNT_LOGIN_URL = BASE_URL + "account/qtt/login";
    /**
     * 游客登录
     */
    public static final String GUEST_LOGIN_URL = BASE_URL + "account/guest/login";
}
