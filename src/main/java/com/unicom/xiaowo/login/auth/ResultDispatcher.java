/*
 * Delivers one final JSON result to the registered listener, then tears down login state. Each
 * send clears the listener, so only the first result after setResultListener reaches it. A later
 * timeout or error is dropped. Success carries resultCode 0 with data as a JSON object; failure
 * carries 1, empty resultData and a traceId.
 */
package com.unicom.xiaowo.login.auth;

import com.unicom.xiaowo.login.ResultListener;
import com.unicom.xiaowo.login.UniAuthHelper;
import com.unicom.xiaowo.login.http.AuthPrecheckHelper;
import com.unicom.xiaowo.login.util.PrefsStore;

import org.json.JSONObject;

public class ResultDispatcher {
    private static volatile ResultDispatcher instance;
    private ResultListener listener = null;

    private ResultDispatcher() {
    }

    public static ResultDispatcher getInstance() {
        if (instance == null) {
            synchronized (ResultDispatcher.class) {
                if (instance == null) {
                    instance = new ResultDispatcher();
                }
            }
        }
        return instance;
    }



    /**
     * Zeroing the stored timeout means the next prepare call starts no timer until the timeout is
     * set again.
     */
    private static void resetState() {
        AuthManager.getInstance().cancelTimeout();
        AuthPrecheckHelper.getInstance().cancel();
        AuthPrecheckHelper.getInstance().reset();
        PrefsStore.setPhase(0);
        PrefsStore.setRetryCount(0);
        PrefsStore.setTimeout(0);
    }

    public final void setResultListener(ResultListener resultListener) {
        this.listener = resultListener;
    }

    /**
     * An error is a failure with an empty traceId.
     */
    public final void sendError(String msg) {
        sendFailure(msg, "");
    }

    public final void sendSuccess(String msg, String data) {

        try {
            JSONObject result = new JSONObject();
            result.put("resultCode", 0);
            result.put("resultMsg", msg);
            // Data must be JSON object text; otherwise the catch logs it, the listener is not
            // called and state is not reset.
            result.put("resultData", new JSONObject(data));
            if (this.listener != null) {
                this.listener.onResult(result.toString());
                // Cleared before resetState so a timer firing during teardown finds no listener.
                this.listener = null;
                resetState();
            }
        } catch (Exception e) {
            UniAuthHelper.logError("sendSuccess error!", e);
        }

    }

    public final void sendFailure(String msg, String traceId) {

        try {
            JSONObject result = new JSONObject();
            result.put("resultCode", 1);
            result.put("resultMsg", msg);
            result.put("resultData", "");
            result.put("traceId", traceId);
            // With no listener nothing is sent and state is left as it is.
            if (this.listener != null) {
                this.listener.onResult(result.toString());
                this.listener = null;
                resetState();
            }
        } catch (Exception e) {
            UniAuthHelper.logError("sendFail error!", e);
        }
    }

}
