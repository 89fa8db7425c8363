package com.norvarel.open.biz.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of captcha/sms: the id of the code sent, sent back with the login or password request.
 */
public class SmsCaptchaModel {
    @SerializedName("id")
    public int id;
    @SerializedName("captcha_id")
    public int captchaId;
    @SerializedName("captcha_type")
    public int captchaType;
}
