/*
 * Holds a passport account that Gson fills from the login answers' JSON keys. Several setters are
 * aliases that write the same field, and getUid and getUserId both read uid, so callers may use
 * either name.
 */
package com.norvarel.open.biz.account;

import com.google.gson.annotations.SerializedName;

/**
 * A passport account as the login answers give it and the host app stores it. EMPTY stands for
 * "nobody signed in" (no token).
 */
public class UserModel {

    /**
     * Every field of EMPTY is null or 0, so getToken gives null and isGuest gives false.
     */
    public static final UserModel EMPTY = new UserModel();

    @SerializedName("uid")
    private String uid;
    @SerializedName("member_id")
    private String memberId;
    @SerializedName("token")
    private String token;
    @SerializedName("telephone")
    private String phone;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("login_type")
    private int loginType;
    @SerializedName("bind_phone_status")
    private int bindPhoneStatus;
    /**
     * Counts as a guest only when the JSON gives 1; any other number, or a missing key, reads as
     * not a guest.
     */
    @SerializedName("is_guest")
    private int guest;

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return uid;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * setPhone, setTelephone and setTel all write phone, the field behind the telephone key.
     */
    public void setTelephone(String phone) {
        this.phone = phone;
    }

    public void setTel(String phone) {
        this.phone = phone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setBindPhoneStatus(int status) {
        this.bindPhoneStatus = status;
    }

    /**
     * Same as setBindPhoneStatus; both write bindPhoneStatus.
     */
    public void setBindStatus(int status) {
        this.bindPhoneStatus = status;
    }

    public boolean isGuest() {
        return guest == 1;
    }

    @Override
    public String toString() {
        // Leaves out token and phone, along with the other fields not named here.
        return "UserModel{uid=" + uid + ", memberId=" + memberId + ", loginType=" + loginType + "}";
    }
}
