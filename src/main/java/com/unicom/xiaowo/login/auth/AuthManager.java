/*
 * Runs a two-step login: the prepare methods store the mobile and access code, may start a
 * timeout, and ask AuthPrecheckHelper for a precheck answered by PrecheckCallback. For type 1 that
 * callback calls requestToken, which sends a signed password-grant request whose reply goes to
 * TokenCallback. Each outcome ends in ResultDispatcher, which calls cancelTimeout to stop a
 * pending timer. One shared instance holds that timer and the timestamp of the last token request.
 */
package com.unicom.xiaowo.login.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.unicom.xiaowo.login.UniAuthHelper;
import com.unicom.xiaowo.login.crypto.Base64Util;
import com.unicom.xiaowo.login.http.AuthPrecheckHelper;
import com.unicom.xiaowo.login.util.PrefsStore;
import com.unicom.xiaowo.login.util.SignUtil;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public class AuthManager {
    /**
     * Volatile so double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile AuthManager instance;
    /**
     * Posting to the main looper makes TimeoutTask build the CountDownTimer on a thread that has a
     * Looper, and its callbacks run there.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private String requestTimestamp = "";
    /**
     * Package-private so TimeoutTask can set it; null while no timer is pending.
     */
    TimeoutTimer timeoutTimer = null;

    private AuthManager() {
    }

    public static AuthManager getInstance() {
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    private void startPrecheck(Context context, int type) {
        AuthPrecheckHelper.getInstance().requestPrecheck(context, type, new PrecheckCallback(this, type, context));
    }

    private static void saveAuthParams(String mobile, String accessCode) {
        PrefsStore.setMobile(mobile);
        PrefsStore.setAccessCode(accessCode);
    }

    private void startTimeoutTimer() {
        // A stored timeout of zero or less means no timer.
        if (PrefsStore.getTimeout() > 0) {
            this.mainHandler.post(new TimeoutTask(this));
        }
    }

    // Random MD5 value sent in the password field
    private static String createNonce() {
        String nonce;
        try {
            nonce = SignUtil.md5(UUID.randomUUID().toString());
            // An empty digest is replaced by "0"; a thrown exception gives an empty string
            // instead.
            if (TextUtils.isEmpty(nonce)) {
                nonce = "0";
            }
        } catch (Exception e) {
            nonce = "";
        }
        return nonce;
    }

    final void requestToken(Context context, String accessCode, String mobile) {
        try {
            JSONObject params = new JSONObject();
            params.put("grant_type", "password");
            params.put("username", accessCode);
            params.put("password", createNonce());
            params.put("scope", "read,write");
            params.put("loginmode", "0");
            // The same timestamp goes into the signature and into post, so both carry one value.
            this.requestTimestamp = "" + System.currentTimeMillis();
            String md5 = SignUtil.md5(this.requestTimestamp + PrefsStore.getAppKey());
            // Header is "basic " plus Base64 of appId, a colon and the upper-cased MD5 of
            // timestamp followed by app key.
            String authorization = ("basic " + Base64Util.encode((PrefsStore.getAppId() + ":" + md5.toUpperCase()).getBytes())).toString();
            HashMap hashMap = new HashMap();
            hashMap.put("accept", "*/*");
            hashMap.put("charset", "UTF-8");
            hashMap.put("version", "3.2.0AR02B0410");
            hashMap.put("Authorization", authorization);
            hashMap.put("packname", context.getPackageName());
            hashMap.put("packsign", SignUtil.getPackageSignature(context, context.getPackageName()));
            // TokenCallback keeps the mobile from the precheck so it can be added to a successful
            // token reply.
            AuthPrecheckHelper.getInstance().post(SignUtil.signParams(params.toString(), "&"), this.requestTimestamp, hashMap, new TokenCallback(mobile));
        } catch (Exception e) {
            // Any failure here, including a null digest, is reported as a parse error through the
            // dispatcher.
            UniAuthHelper.logError("requestToken error!", e);
            ResultDispatcher.getInstance().sendError("数据解析异常");
        }
    }

    public final void prepareSmsLogin(Context context, String mobile, String accessCode) {
        // The timer starts before the precheck so it covers the whole exchange; type 3 returns the
        // precheck data as the result.
        startTimeoutTimer();
        saveAuthParams(mobile, accessCode);
        startPrecheck(context, 3);
    }

    public final void prepareTokenLogin(Context context, String mobile, String accessCode) {
        startTimeoutTimer();
        saveAuthParams(mobile, accessCode);
        // Type 1 makes PrecheckCallback go on to requestToken.
        startPrecheck(context, 1);
    }

    /**
     * With no pending timer this does nothing; clearing the field keeps a later call from
     * cancelling twice.
     */
    public final void cancelTimeout() {
        TimeoutTimer timer = this.timeoutTimer;
        if (timer != null) {
            timer.cancel();
            this.timeoutTimer = null;
        }
    }

}
