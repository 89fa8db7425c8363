/*
 * Holds a single device id and converts it to and from a JSON object with the key deviceid.
 * Failures are logged through QuidUtils. When both a log info and a state are supplied, the
 * state's JSON error flag is OR'ed into the log's read or write flags.
 */
package com.norvarel.platform.quid;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

class QuidInfo {
    String deviceId;

    static QuidInfo parseFromJson(String json, QuidLogInfo logInfo, QuidReadState readState) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws when deviceid is missing, so a missing key is flagged as a JSON
            // error, whereas an empty value returns null without any flag.
            String code = jsonObject.getString("deviceid");
            if (!TextUtils.isEmpty(code)) {
                QuidInfo quidInfo = new QuidInfo();
                quidInfo.deviceId = code;
                return quidInfo;
            }
        } catch (JSONException e) {
            if (logInfo != null && readState != null) {
                logInfo.addReadFlags(readState.getJsonErrorFlag());
            }
            QuidUtils.logThrowable(e);
        }
        return null;
    }

    String getDeviceId() {
        return deviceId;
    }

    String toJson(QuidLogInfo logInfo, QuidWriteState writeState) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A null deviceId removes the key and produces "{}", which parseFromJson then treats
            // as a JSON error.
            jsonObject.put("deviceid", deviceId);
            return jsonObject.toString();
        } catch (JSONException e) {
            if (logInfo != null && writeState != null) {
                logInfo.addWriteFlags(writeState.getJsonErrorFlag());
            }
            QuidUtils.logThrowable(e);
        }
        return null;
    }
}
