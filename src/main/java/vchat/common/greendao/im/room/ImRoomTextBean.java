/*
 * Carries a voice-room chat line of room id, text and sender. encode() writes them as a UTF-8 JSON
 * object, and the byte[] constructor reads it back. writeToParcel with the Parcel constructor and
 * CREATOR copies them between components, and the setters fill the fields before encoding.
 */
package vchat.common.greendao.im.room;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.kevin.core.utils.GsonUtil;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.entity.RoomUser;

/**
 * Chat line in a voice room.
 */
@Keep
@MessageTag(value = "CHAT_ROOM_TEXT", flag = 3)
public class ImRoomTextBean extends BaseRoomMessageBean {

    public long room_id;

    public String content;

    public RoomUser from_user;

    public ImRoomTextBean() {
    }

    public long getRoom_id() {
        return room_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public RoomUser getFrom_user() {
        return from_user;
    }

    public void setFrom_user(RoomUser from_user) {
        this.from_user = from_user;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("room_id", room_id);
            // With org.json, putting a null content removes the key instead of writing null, so a
            // line without text encodes as e.g. {"room_id":7} and decodes back with content null.
            jsonObject.put("content", content);
            if (from_user != null) {
                jsonObject.putOpt("from_user", new JSONObject(GsonUtil.toJson(from_user)));
            }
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
    public ImRoomTextBean(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("room_id")) {
                this.room_id = jsonObject.optLong("room_id");
            }
            if (jsonObject.has("content")) {
                // optString turns a non-string value into its text, so a numeric content of 42
                // becomes "42".
                this.content = jsonObject.optString("content");
            }
            if (jsonObject.has("from_user")) {
                this.from_user = GsonUtil.fromJson(jsonObject.getJSONObject("from_user").toString(), RoomUser.class);
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    protected ImRoomTextBean(Parcel in) {
        this.room_id = in.readLong();
        // Reads in writeToParcel's order: long, then the raw content string (a null round-trips as
        // null), then the sender's JSON string.
        this.content = in.readString();
        String from_userJson = in.readString();
        this.from_user = from_userJson == null ? null : GsonUtil.fromJson(from_userJson, RoomUser.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(room_id);
        dest.writeString(content);
        // The sender is written as Gson JSON text, or a null string when absent, matching the null
        // check in the Parcel constructor.
        dest.writeString(from_user == null ? null : GsonUtil.toJson(from_user));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImRoomTextBean> CREATOR = new Parcelable.Creator<ImRoomTextBean>() {
        @Override
        public ImRoomTextBean createFromParcel(Parcel source) {
            return new ImRoomTextBean(source);
        }

        @Override
        public ImRoomTextBean[] newArray(int size) {
            return new ImRoomTextBean[size];
        }
    };
}
