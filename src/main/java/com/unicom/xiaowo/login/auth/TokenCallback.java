/*
 * Handles the token reply. A non-empty access_token is a success, reported with the full reply
 * JSON plus the precheck's mobile. A parsed reply without a token is sent back as the error
 * message. An unparsable body gives a parse error, and a status other than 1 gives a network
 * failure.
 */
package com.unicom.xiaowo.login.auth;

import android.text.TextUtils;

import com.unicom.xiaowo.login.UniAuthHelper;
import com.unicom.xiaowo.login.http.AuthListener;

import org.json.JSONObject;

final class TokenCallback implements AuthListener {
    private String mobile;

    TokenCallback(String mobile) {
        this.mobile = mobile;
    }


    @Override 
    public final void onResponse(int status, String response) {
        ResultDispatcher resultDispatcher;
        String httpError;
        if (status == 1) {
            try {
                JSONObject result = new JSONObject(response);
                if (!TextUtils.isEmpty(result.optString("access_token"))) {
                    // The mobile is added only when non-empty and replaces any mobile field in the
                    // reply.
                    if (!TextUtils.isEmpty(this.mobile)) {
                        result.put("mobile", this.mobile);
                    }
                    ResultDispatcher.getInstance().sendSuccess("登录成功", result.toString());
                    return;
                }
                // The raw reply text becomes the error message.
                ResultDispatcher.getInstance().sendError(response);
                return;
            } catch (Exception e) {
                UniAuthHelper.logError("requestToken result error!", e);
                resultDispatcher = ResultDispatcher.getInstance();
                httpError = "数据解析异常";
            }
        } else {
            resultDispatcher = ResultDispatcher.getInstance();
            httpError = "网络请求失败";
        }
        resultDispatcher.sendError(httpError);
    }
}
