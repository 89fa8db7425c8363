/*
 * Handles the precheck reply. Status 1 means a body arrived: code "0" leads to AES-decrypting data
 * with the stored key and URL-decoding it into JSON with mobile and accessCode. Type 1 then
 * requests a token, and any other type finishes with the decrypted JSON. Another code ends in a
 * failure, and each remaining path ends in sendError.
 */
package com.unicom.xiaowo.login.auth;

import android.content.Context;
import android.text.TextUtils;

import com.unicom.xiaowo.login.UniAuthHelper;
import com.unicom.xiaowo.login.crypto.AesCipher;
import com.unicom.xiaowo.login.http.AuthListener;
import com.unicom.xiaowo.login.util.PrefsStore;

import java.net.URLDecoder;

import org.json.JSONObject;

final class PrecheckCallback implements AuthListener {
    private Context context;
    private AuthManager instance;
    private int type;

    PrecheckCallback(AuthManager manager, int type, Context context) {
        this.instance = manager;
        this.type = type;
        this.context = context;
    }

    @Override 
    public final void onResponse(int status, String response) {
        ResultDispatcher resultDispatcher;
        String httpError;
        if (status == 1) {
            try {
                JSONObject result = new JSONObject(response);
                String code = result.optString("code");
                String msg = result.optString("msg");
                String data = result.optString("data");
                if ("0".equals(code)) {
                    // A null from AesCipher.decrypt makes decode throw, which lands in the catch
                    // as a parse error.
                    String decrypt = URLDecoder.decode(AesCipher.decrypt(data, PrefsStore.getAesKey()), "UTF-8");
                    JSONObject decryptedData = new JSONObject(decrypt);
                    String mobile = decryptedData.optString("mobile");
                    String accessCode = decryptedData.optString("accessCode");
                    // Only here does the flow continue instead of ending with a result.
                    if (this.type == 1) {
                        this.instance.requestToken(this.context, accessCode, mobile);
                        return;
                    } else {
                        ResultDispatcher.getInstance().sendSuccess(msg, decrypt);
                        return;
                    }
                } else {
                    // The data field is passed through as the failure's traceId.
                    ResultDispatcher.getInstance().sendFailure(msg, data);
                    return;
                }
            } catch (Exception e) {
                UniAuthHelper.logError("requestPrecheck error!", e);
                resultDispatcher = ResultDispatcher.getInstance();
                httpError = "数据解析异常";
            }
        } else {
            // An empty body on a failed request gives a generic network message; otherwise the
            // body itself becomes the message.
            if (TextUtils.isEmpty(response)) {
                resultDispatcher = ResultDispatcher.getInstance();
                httpError = "网络请求失败";
            } else {
                resultDispatcher = ResultDispatcher.getInstance();
                httpError = response;
            }
        }
        // Single exit shared by the parse error and both request-failure cases.
        resultDispatcher.sendError(httpError);
    }
}
