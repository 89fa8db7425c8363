/*
 * Holds the WeChat login answer as Gson fills it from the token, member_id and user_info keys; the
 * fields can only be read, through getters.
 */
package com.norvarel.open.biz.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of account/weixin/login: the passport token and member id, and the WeChat profile.
 */
public class WxUserModel {
    @SerializedName("token")
    private String token;
    @SerializedName("member_id")
    private String memberId;
    /**
     * Null when the answer has no user_info, so check it before calling getNickname.
     */
    @SerializedName("user_info")
    private UserInfo userInfo;

    public String getToken() {
        return token;
    }

    public String getMemberId() {
        return memberId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {
        @SerializedName("nickname")
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
