/*
 * Holds app-level request fields, which callers fill one at a time through setters. toJson turns
 * them into one flat JSON object under fixed lowercase keys. computeSign builds a lowercase MD5
 * sign from the version, SDK version and app id.
 */
package com.cmic.sso.sdk.payload;

import org.json.JSONException;
import org.json.JSONObject;

public class AppRequest extends BaseRequest {
    private String version;
    private String appType;
    private String phoneId;
    private String certFlag;
    private String sdkVersion;
    private String appId;
    private String expandParams;
    /**
     * computeSign does not fill this field; the caller passes its result to setSign before toJson.
     */
    private String sign;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setCertFlag(String certFlag) {
        this.certFlag = certFlag;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public JSONObject toJson() {
        // org.json drops a key whose value is null, so fields never set are left out of the
        // object. They do not appear as JSON null.
        JSONObject json = new JSONObject();
        try {
            json.put("version", version);
            json.put("apptype", appType);
            json.put("phone_ID", phoneId);
            json.put("certflag", certFlag);
            json.put("sdkversion", sdkVersion);
            json.put("appid", appId);
            json.put("expandparams", expandParams);
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public String computeSign() {
        // The parts are joined with no separator, in this fixed order, before hashing. Any field
        // that is still null becomes the text "null" in the joined string.
        return encrypt(version + sdkVersion + appId + "YOUR_APP_SIGN_KEY").toLowerCase();
    }

    @Override
    public long getTimestamp() {
        // This request carries no request time and always reports 0.
        return 0;
    }
}
