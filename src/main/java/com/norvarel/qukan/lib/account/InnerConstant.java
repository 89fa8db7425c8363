/*
 * Builds the absolute account endpoint URLs by joining QkAppProps.getHost() with fixed paths, and
 * names the key under which InnerAccountLocal stores the user JSON.
 */
package com.norvarel.qukan.lib.account;

import com.norvarel.qukan.basic.QkAppProps;

/**
 * 常量
 */
class InnerConstant {

    /**
     * Read once when the class is initialised; every URL below is joined at that moment, so a host
     * that changes later is not picked up.
     */
    static final String HOST = QkAppProps.getHost();

    private static final String PATH_USER_LOGIN = "/member/loginV2";

    private static final String PATH_TELEPHONE_LOGIN = "/member/strictLogin";

    private static final String PATH_TELEPHONE_SMS_MODIFY_PWD = "/member/modifyPwdBySMS";

    private static final String PATH_OAUTH_BIND_TEL="/memberoauth/bindTel";

    private static final String PATH_OAUTH_BIND_WECHAT="/memberoauth/bindWx";

    private static final String PATH_GET_MEMBER_INFO="/member/getMemberInfo";

    private static final String PATH_USER_LOGOUT = "/member/logout";

    private static final String PATH_USER_MODIFY = "/member/modify";

    private static final String PATH_USER_FIND_PWD = "/member/findPassword";

    static final String URL_USER_MODIFY = HOST + PATH_USER_MODIFY;

    static final String URL_USER_LOGOUT = HOST + PATH_USER_LOGOUT;

    static final String URL_USER_LOGIN = HOST + PATH_USER_LOGIN;

    static final String URL_TELEPHONE_LOGIN=HOST+PATH_TELEPHONE_LOGIN;

    static final String URL_TELEPHONE_SMS_MODIFY_PWD = HOST + PATH_TELEPHONE_SMS_MODIFY_PWD;

    static final String URL_OAUTH_BIND_TEL=HOST + PATH_OAUTH_BIND_TEL;

    static final String URL_OAUTH_BIND_WECHAT=HOST + PATH_OAUTH_BIND_WECHAT;

    static final String URL_GET_MEMBER_INFO=HOST + PATH_GET_MEMBER_INFO;

    static final String URL_USER_FIND_PWD = HOST + PATH_USER_FIND_PWD;

    /**
     * Key in the key-value store from Modules.dataSource; changing it means users saved under the
     * old key are no longer found by getUser.
     */
    static final String KEY_USER = "key_account_lib_user";

}
