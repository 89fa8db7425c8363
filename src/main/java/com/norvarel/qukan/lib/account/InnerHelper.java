/*
 * Holds the three mapping steps that InnerAccountRemote chains in order. STRINGIFY reads the
 * response body, RECTIFY_LOCAL_TIME parses it and hands the server clock to LocaleTimeTask, and
 * CHECK_REQUEST_SUCCEED unwraps the data field or fails.
 */
package com.norvarel.qukan.lib.account;

import com.norvarel.framework.http.napi.HttpResponse;
import com.norvarel.qukan.basic.LocaleTimeTask;

import io.reactivex.functions.Function;

import org.json.JSONObject;

/**
 * 辅助工具
 */
class InnerHelper {

    static final Function<HttpResponse, String> STRINGIFY = new Function<HttpResponse, String>() {
        @Override
        public String apply(HttpResponse httpResponse) throws Exception {
            byte[] content = SyncNapiUtil.toBytes(httpResponse);
            if (content != null) {
                return new String(content, "UTF-8");
            } else {
                // Throwing makes the Single fail with SERVER_ERROR when toBytes finds no response
                // or stream.
                throw new IllegalStateException(InnerAccountRemote.SERVER_ERROR);
            }
        }
    };

    static final Function<JSONObject, String> CHECK_REQUEST_SUCCEED = new Function<JSONObject, String>() {
        @Override
        public String apply(JSONObject json) throws Exception {
            // getInt and getString throw if code or message is missing, which also fails the
            // stream; code 0 returns data, or an empty string if it is absent.
            int code = json.getInt("code");
            String message = json.getString("message");
            if (code == 0) {
                return json.optString("data"); // 返回数据字段
            } else {
                throw new InvalidRequestException(AccountExceptionHelper.composite(code, message));
            }
        }
    };

    static final Function<String, JSONObject> RECTIFY_LOCAL_TIME = new Function<String, JSONObject>() {
        @Override
        public JSONObject apply(String response) throws Exception {
            JSONObject content = new JSONObject(response);
            // optLong yields 0 when currentTime is absent, and that 0 is still passed to
            // syncServerTime.
            long serverTime = content.optLong("currentTime");
            LocaleTimeTask.getInstance().syncServerTime(serverTime);
            return content;
        }
    };

}
