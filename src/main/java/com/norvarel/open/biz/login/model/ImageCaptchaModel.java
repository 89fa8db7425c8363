package com.norvarel.open.biz.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of captcha/image: the picture (Base64) and the id its typed text is sent back with.
 */
public class ImageCaptchaModel {
    @SerializedName("image_data")
    public String imageData;
    @SerializedName("captcha_id")
    public int captchaId;
}
