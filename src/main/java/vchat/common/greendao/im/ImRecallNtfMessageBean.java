/*
 * Holds the details of a recalled message: who recalled it, when, and the object name of the
 * original. It serializes them as UTF-8 JSON for the IM payload and as a Parcel for Android
 * components. obain copies the three values out of the IM library's RecallNotificationMessage. The
 * MessageTag flag is ISPERSISTED alone, unlike the card, GIF and gift beans, which also set
 * ISCOUNTED.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.message.RecallNotificationMessage;
import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * Takes the place of a recalled message in the chat.
 */
@Keep
@MessageTag(value = "RECALL_NTF", flag = MessageTag.ISPERSISTED)
public class ImRecallNtfMessageBean extends BaseMessageBean {

    public String operatorId;

    public long recallTime;

    /**
     * Stored as given and written under original_object_name; nothing here interprets it.
     */
    public String originalObjectName;

    public ImRecallNtfMessageBean() {
    }

    /**
     * A null argument yields a bean with every field at its default rather than throwing.
     */
    public static ImRecallNtfMessageBean obain(RecallNotificationMessage recallNotificationMessage) {
        ImRecallNtfMessageBean bean = new ImRecallNtfMessageBean();
        if (recallNotificationMessage != null) {
            bean.operatorId = recallNotificationMessage.getOperatorId();
            bean.recallTime = recallNotificationMessage.getRecallTime();
            bean.originalObjectName = recallNotificationMessage.getOriginalObjectName();
        }
        return bean;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null operatorId or originalObjectName is left out of the JSON by put, while
            // recallTime is always written, as 0 when unset.
            jsonObject.put("operator_id", operatorId);
            jsonObject.put("recall_time", recallTime);
            jsonObject.put("original_object_name", originalObjectName);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Missing keys keep their defaults; a parse error is logged and keeps the fields read before it.
     */
    public ImRecallNtfMessageBean(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("operator_id")) {
                this.operatorId = jsonObject.optString("operator_id");
            }
            if (jsonObject.has("recall_time")) {
                // optLong coerces numeric strings, so "recall_time":"1000" reads as 1000; a
                // non-numeric value gives 0.
                this.recallTime = jsonObject.optLong("recall_time");
            }
            if (jsonObject.has("original_object_name")) {
                this.originalObjectName = jsonObject.optString("original_object_name");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    protected ImRecallNtfMessageBean(Parcel in) {
        // Reads back in the exact order writeToParcel writes: operator id, recall time, original
        // object name.
        this.operatorId = in.readString();
        this.recallTime = in.readLong();
        this.originalObjectName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operatorId);
        dest.writeLong(recallTime);
        dest.writeString(originalObjectName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImRecallNtfMessageBean> CREATOR = new Parcelable.Creator<ImRecallNtfMessageBean>() {
        @Override
        public ImRecallNtfMessageBean createFromParcel(Parcel source) {
            return new ImRecallNtfMessageBean(source);
        }

        @Override
        public ImRecallNtfMessageBean[] newArray(int size) {
            return new ImRecallNtfMessageBean[size];
        }
    };
}
