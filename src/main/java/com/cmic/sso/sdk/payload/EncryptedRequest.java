/*
 * Wraps a RequestParams in an outer JSON envelope. toJson AES-encrypts the params' '&'-joined text
 * with the stored key and places it under "reqdata", next to the encryption and reinforcement
 * flags. RequestParams maps null to the empty string in most setters and URL-encodes the cell and
 * location text. Its computeSign hashes a fixed concatenation of its fields around a caller value.
 * setParams and setKey must both be called before toJson, and setParams before getTimestamp. With
 * no params, those calls throw a NullPointerException, which the JSONException handler does not
 * catch.
 */
package com.cmic.sso.sdk.payload;

import com.cmic.sso.sdk.util.AesCipher;
import com.cmic.sso.sdk.util.Md5Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加密请求参数
 *
 */
public class EncryptedRequest extends BaseRequest {
    private String encryptFlag;
    private String securityReinforce;
    private RequestParams params;
    /**
     * Raw key bytes, handed to AesCipher.encrypt on every toJson call.
     */
    private byte[] key;
    public void setParams(RequestParams params) {
        this.params = params;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    public void setSecurityReinforce(String securityReinforce) {
        this.securityReinforce = securityReinforce;
    }

    public void setEncryptFlag(String encryptFlag) {
        this.encryptFlag = encryptFlag;
    }

    /**
     * 参数序列化
     */
    @Override
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("encrypted", encryptFlag);
            // The plaintext is the positional '&'-separated string from RequestParams.toString,
            // not JSON. Changing the field order there changes what the receiver decodes.
            obj.put("reqdata", AesCipher.encrypt(key, params.toString()));
            obj.put("securityreinforce", securityReinforce);
        } catch(JSONException e) {
            // A failed put only prints the trace, and the object is returned with whatever keys
            // were already added.
            e.printStackTrace();
        }

        return obj;
    }

    @Override
    public long getTimestamp() {
        // Delegates to the wrapped params, because the timestamp lives there and not in the
        // envelope.
        return params.getTimestamp();
    }

    public RequestParams getParams() {
        return params;
    }

    /**
     * 请求参数
     *
     */
    public static class RequestParams {
        /**
         * Fields start as "" so that toString and computeSign produce empty segments instead of
         * the text "null" when a setter is never called.
         */
        private String appId = "";
        private String appKey = "";
        private String deviceId = "";
        private String osVersion = "";
        private String deviceModel = "";
        /**
         * Unlike the other strings, token has no initializer and stays null until setToken runs.
         */
        private String token;
        private String deviceBrand = "";
        private String imsi = "";
        private String imei = "";
        private String wifiMac = "";
        private String locationInfo = "";
        private String ipAddress = "";
        private String cellInfo = "";
        private String networkType = "";
        private String sdkType = "";
        private String wifiSsid = "";
        private String lac = "";
        private String cellId = "";
        private String isWifi = "";
        private String simState = "";
        private String ipv4List = "";
        private String serverAddr = "";
        private String simSerial = "";
        private String tokenSeed = "";
        private String sessionKey = "";
        private String extraParams = "";
        private String ipv6List = "";
        private String pkgName = "";
        private String sign = "";
        private String signNonce = "";

        /**
         * Not part of toString or computeSign; it is read only through getTimestamp.
         */
        private long timestamp;

        public void setToken(String token) {
            this.token = nullToEmpty(token);
        }

        public void setDeviceBrand(String deviceBrand) {
            this.deviceBrand = nullToEmpty(deviceBrand);
        }

        public void setIpv6List(String ipv6List) {
            this.ipv6List = nullToEmpty(ipv6List);
        }

        public void setWifiSsid(String wifiSsid) {
            this.wifiSsid = nullToEmpty(wifiSsid);
        }

        public void setNetworkType(String networkType) {
            this.networkType = nullToEmpty(networkType);
        }

        public void setCellInfo(String cellInfo) {
            // Null becomes "" and is then percent-encoded as UTF-8. For example, "a b,c" is stored
            // as "a+b%2Cc". After encoding, an '&' inside the value cannot break the '&'-separated
            // layout.
            String encode = nullToEmpty(cellInfo);
            try {
                encode = URLEncoder.encode(encode, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                // UTF-8 is always supported on Java platforms, so in practice this branch keeps
                // the unencoded text.
                e.printStackTrace();
            }
            this.cellInfo = encode;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = nullToEmpty(ipAddress);
        }

        public void setLocationInfo(String locationInfo) {
            String encode = nullToEmpty(locationInfo);
            try {
                encode = URLEncoder.encode(encode, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            this.locationInfo = encode;
        }

        public void setWifiMac(String wifiMac) {
            this.wifiMac = nullToEmpty(wifiMac);
        }

        public void setImei(String imei) {
            this.imei = nullToEmpty(imei);
        }

        public void setImsi(String imsi) {
            this.imsi = nullToEmpty(imsi);
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = nullToEmpty(deviceModel);
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = nullToEmpty(deviceId);
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = nullToEmpty(osVersion);
        }

        public void setAppKey(String appKey) {
            this.appKey = nullToEmpty(appKey);
        }

        public void setAppId(String appId) {
            this.appId = nullToEmpty(appId);
        }

        public void setSessionKey(String sessinoKey) {
            // This setter and setExtraParams store the value unchanged, without the null-to-empty
            // mapping.
            this.sessionKey = sessinoKey;
        }

        public void setExtraParams(String extraParams) {
            this.extraParams = extraParams;
        }

        private String nullToEmpty(String raw) {
            return raw == null ? "" : raw;
        }

        /**
         * create sign
         */
        public String computeSign(String param) {
            // The fields are concatenated with no separator, and param sits between lac and
            // cellId. appId, sdkType and token are not included. The current sign and signNonce
            // are part of the input, so calling setSign before or after this changes the digest.
            String sb = appKey + deviceId + osVersion + deviceModel + deviceBrand + imei +
                    imsi + wifiMac + locationInfo + cellInfo + ipAddress + networkType + wifiSsid + lac
                    + param + cellId + isWifi + simState + ipv4List + serverAddr + simSerial + tokenSeed + sessionKey
                    + extraParams + ipv6List + pkgName + sign + signNonce;
            return Md5Util.md5(sb);
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSignNonce(String signNonce) {
            this.signNonce = signNonce;
        }

        public void setLac(String lac) {
            this.lac = nullToEmpty(lac);
        }

        public void setPkgName(String pkgName) {
            this.pkgName = nullToEmpty(pkgName);
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Package-private, so that EncryptedRequest.getTimestamp can read it.
         */
        long getTimestamp() {
            return timestamp;
        }

        @Override
        public String toString() {
            // Because the chain starts with the String appId, every '&' char is appended as text,
            // not added numerically. The literal 6.0 renders as "6.0" in its slot. The consecutive
            // '&' + '&' after token produce an empty field. Example: appId "1" and appKey "k" give
            // a string that starts "1&k&".
            return appId + '&' + appKey + '&' + deviceId + '&' + osVersion + '&' + deviceModel + '&' + deviceBrand
                    + '&' + imei + '&' + imsi + '&' + wifiMac + '&' + locationInfo + '&' + cellInfo
                    + '&' + ipAddress + '&' + networkType + '&' + 6.0 + '&' + sdkType + '&'
                    + wifiSsid + '&' + lac + '&' + cellId + '&' + isWifi + '&' + simState + '&' + ipv4List
                    + '&' + serverAddr + '&' + simSerial + '&' + tokenSeed + '&' + sessionKey + '&' + extraParams + '&'
                    + ipv6List + '&' + pkgName + '&' + token + '&' + '&' + sign + '&' + signNonce;
        }
    }
}
