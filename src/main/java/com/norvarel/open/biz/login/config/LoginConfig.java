package com.norvarel.open.biz.login.config;

/**
 * Settings of the login kit and of the app's request cipher. None is kept in the code: each is
 * read from the system property "chatapp.login.&lt;name&gt;" (e.g. chatapp.login.secureKey); the
 * passport host from "chatapp.passport.host", else "chatapp.api.host" (the local server serves
 * both). A setting that is not given reads as empty (false for the switches).
 */
public class LoginConfig {

    private static final LoginConfig INSTANCE = new LoginConfig();

    public static LoginConfig getInstance() {
        return INSTANCE;
    }

    private static String setting(String name) {
        return System.getProperty("chatapp.login." + name, "");
    }

    public boolean isDebug() {
        return Boolean.parseBoolean(setting("debug"));
    }

    public boolean isFastLoginCustomEnabled() {
        return Boolean.parseBoolean(setting("fastLoginCustom"));
    }

    public String getBaseUrl() {
        return System.getProperty("chatapp.passport.host", System.getProperty("chatapp.api.host", ""));
    }

    public String getAppId() {
        return setting("appId");
    }

    public String getWxAppId() {
        return setting("wxAppId");
    }

    public String getDecGroup() {
        return setting("decGroup");
    }

    /** Passport bodies: key, key index and IV of the cipher, and the sign key. */
    public String getSecureKey() {
        return setting("secureKey");
    }

    public String getSecureKeyIndex() {
        return setting("secureKeyIndex");
    }

    public String getSecureIv() {
        return setting("secureIv");
    }

    public String getSignKey() {
        return setting("signKey");
    }

    /** App API bodies (ParamsUtils): secret, salt, the optional extra secret and the sign salt. */
    public String getSecret() {
        return setting("secret");
    }

    public String getSalt() {
        return setting("salt");
    }

    public String getExtraSecret() {
        return setting("extraSecret");
    }

    public String getSignSalt() {
        return setting("signSalt");
    }
}
