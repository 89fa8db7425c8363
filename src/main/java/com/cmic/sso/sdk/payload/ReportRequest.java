/*
 * Builds a log-report request made of a header and a body. ReportHeader holds identifying strings
 * and computes an MD5 sign from them with a fixed suffix. LogBody wraps a caller-supplied JSON
 * log. toJson nests the two as {"header": {...}, "body": {"log": ...}}. setHeader and setLogBody
 * must both be called first.
 */
package com.cmic.sso.sdk.payload;

import com.cmic.sso.sdk.util.Md5Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志上报
 *
 */
public class ReportRequest extends BaseRequest {
    private ReportHeader header;
    private LogBody logBody;

    public void setLogBody(LogBody logBody) {
        this.logBody = logBody;
    }

    public void setHeader(ReportHeader header) {
        this.header = header;
    }

    @Override
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        // This local shadows the header field, so the field is reached through this.header below.
        JSONObject header = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            // A missing header or body throws a NullPointerException here or at the log line, and
            // the JSONException handler does not catch it.
            header.put("sign", this.header.getSign());
            header.put("msgid", this.header.getMsgId());
            header.put("systemtime", this.header.getSystemTime());
            header.put("appid", this.header.getAppId());
            header.put("version", this.header.getVersion());
            obj.put("header", header);
            body.put("log", logBody.getLog());
            obj.put("body", body);
        } catch(JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }
    @Override
    public long getTimestamp() {
        // This report has no request time and always returns 0.
        return 0;
    }

    /**
     * 日志标题
     *
     */
    public static class ReportHeader {
        private String version;
        private String msgId;
        private String systemTime;
        private String appId;
        private String sign;

        public String getSystemTime() {
            return this.systemTime;
        }

        public String getSign() {
            return this.sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getAppId() {
            return this.appId;
        }

        public void  setAppId(String appId) {
            this.appId = appId;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersion() {
            return this.version;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setSystemTime(String systemTime) {
            this.systemTime = systemTime;
        }

        public String computeSign() {
            // The fields are joined with no separator in this order, and a null field appears as
            // the text "null". The MD5 result is returned as Md5Util gives it, without the
            // lowercasing that AppRequest applies.
            String str = version + appId + systemTime + msgId + "YOUR_REPORT_SIGN_KEY";
            return Md5Util.md5(str);
        }
    }

    /**
     * 日志主体
     *
     */
    public static class LogBody {
        /**
         * Stored as given and placed unchanged under "log" in the body.
         */
        private JSONObject log;

        public JSONObject getLog() {
            return this.log;
        }

        public void setLog(JSONObject log) {
            this.log = log;
        }
    }
}
