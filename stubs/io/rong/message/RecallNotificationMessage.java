// Stand-in for the RongCloud IM SDK (io.rong.message.RecallNotificationMessage), not served: the
// notice that replaces a recalled message (who recalled it, when, and what type it was).
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    private String operatorId;
    private long recallTime;
    private String originalObjectName;

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
        this.originalObjectName = originalObjectName;
    }

    public RecallNotificationMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            operatorId = json.optString("operatorId", null);
            recallTime = json.optLong("recallTime");
            originalObjectName = json.optString("originalObjectName", null);
        } catch (JSONException e) {
            io.rong.common.RLog.e("RecallNotificationMessage", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("operatorId", operatorId);
            json.put("recallTime", recallTime);
            json.put("originalObjectName", originalObjectName);
        } catch (JSONException e) {
            io.rong.common.RLog.e("RecallNotificationMessage", "JSONException " + e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getOperatorId() {
        return operatorId;
    }

    public long getRecallTime() {
        return recallTime;
    }

    public String getOriginalObjectName() {
        return originalObjectName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operatorId);
        dest.writeLong(recallTime);
        dest.writeString(originalObjectName);
    }

    public static final Creator<RecallNotificationMessage> CREATOR = new Creator<RecallNotificationMessage>() {
        @Override
        public RecallNotificationMessage createFromParcel(Parcel in) {
            return new RecallNotificationMessage(in.readString(), in.readLong(), in.readString());
        }

        @Override
        public RecallNotificationMessage[] newArray(int size) {
            return new RecallNotificationMessage[size];
        }
    };
}
