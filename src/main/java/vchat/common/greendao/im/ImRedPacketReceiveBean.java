/*
 * Carries a task red packet notice between its JSON wire form and an Android Parcel. encode()
 * writes the five task fields to a UTF-8 JSON object, the byte[] constructor reads them back by
 * the same keys, and writeToParcel and the Parcel constructor copy them in one fixed order. The
 * JSON keys are snake_case even where the field is camelCase: taskName travels as task_name,
 * diamondNum as diamond_num and jumpUrl as jump_url.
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

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * A task red packet the user can collect; shown at once in RedPacketReceiveDialog, not stored.
 */
@Keep
@MessageTag(value = "TASK_RED_PACKET_NTF", flag = MessageTag.NONE)
public class ImRedPacketReceiveBean extends BaseMessageBean {

    public int task_id;

    public String task_type;

    public String taskName;

    public int diamondNum;

    public String jumpUrl;

    /**
     * No-arg form for building an outgoing notice field by field before encode().
     */
    public ImRedPacketReceiveBean() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Android's org.json removes a key when put is given null, so a null task_type,
            // taskName or jumpUrl is absent from the output and the decoder leaves that field
            // null.
            jsonObject.put("task_id", task_id);
            jsonObject.put("task_type", task_type);
            jsonObject.put("task_name", taskName);
            jsonObject.put("diamond_num", diamondNum);
            jsonObject.put("jump_url", jumpUrl);
        } catch (JSONException e) {
            // A failed put only logs; the object keeps the keys added before it and is still
            // encoded.
            Log.e("JSONException", e.getMessage());
        }
        try {
            // Returns null only if UTF-8 is reported unsupported.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Missing keys keep their defaults; a parse error is logged and keeps the fields read before it.
     */
    public ImRedPacketReceiveBean(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("task_id")) {
                // optInt coerces a numeric string such as "12" to 12 and turns a non-numeric value
                // into 0.
                this.task_id = jsonObject.optInt("task_id");
            }
            if (jsonObject.has("task_type")) {
                this.task_type = jsonObject.optString("task_type");
            }
            if (jsonObject.has("task_name")) {
                this.taskName = jsonObject.optString("task_name");
            }
            if (jsonObject.has("diamond_num")) {
                this.diamondNum = jsonObject.optInt("diamond_num");
            }
            if (jsonObject.has("jump_url")) {
                this.jumpUrl = jsonObject.optString("jump_url");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (int, string, string, int,
     * string); changing either side alone shifts every later field.
     */
    protected ImRedPacketReceiveBean(Parcel in) {
        this.task_id = in.readInt();
        this.task_type = in.readString();
        this.taskName = in.readString();
        this.diamondNum = in.readInt();
        this.jumpUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(task_id);
        dest.writeString(task_type);
        dest.writeString(taskName);
        dest.writeInt(diamondNum);
        dest.writeString(jumpUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImRedPacketReceiveBean> CREATOR = new Parcelable.Creator<ImRedPacketReceiveBean>() {
        @Override
        public ImRedPacketReceiveBean createFromParcel(Parcel source) {
            return new ImRedPacketReceiveBean(source);
        }

        @Override
        public ImRedPacketReceiveBean[] newArray(int size) {
            return new ImRedPacketReceiveBean[size];
        }
    };
}
