/*
 * Carries a voice-room notice of room id, action code and acting user. encode() and the byte[]
 * constructor map these to and from a UTF-8 JSON object, nesting the user as a JSON object via
 * Gson. writeToParcel, the Parcel constructor and CREATOR copy the same fields, with the user as a
 * Gson JSON string.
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
 * Voice-room notice (join, leave, billboard); action_user is the user who acted.
 */
@Keep
@MessageTag(value = "CHAT_ROOM_NTF", flag = 3)
public class ImRoomNtfBean extends BaseRoomMessageBean {

    public long room_id;

    public int action;

    public RoomUser action_user;

    public ImRoomNtfBean() {
    }

    public long getRoom_id() {
        return room_id;
    }

    public int getAction() {
        return action;
    }

    public RoomUser getAction_user() {
        return action_user;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // room_id and action are always written; action_user only when set, so a notice with
            // no user decodes back with action_user null.
            jsonObject.put("room_id", room_id);
            jsonObject.put("action", action);
            if (action_user != null) {
                jsonObject.putOpt("action_user", new JSONObject(GsonUtil.toJson(action_user)));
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
    public ImRoomNtfBean(byte[] data) {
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
            if (jsonObject.has("action")) {
                // A missing action keeps the default 0 and a non-numeric one also gives 0 from
                // optInt, so 0 cannot be told apart from an absent code.
                this.action = jsonObject.optInt("action");
            }
            if (jsonObject.has("action_user")) {
                // The nested JSONObject is printed back to a string because GsonUtil.fromJson
                // takes JSON text, here parsed into a RoomUser.
                this.action_user = GsonUtil.fromJson(jsonObject.getJSONObject("action_user").toString(), RoomUser.class);
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    protected ImRoomNtfBean(Parcel in) {
        // Field order here must match writeToParcel: long room_id, int action, then the user
        // string, which is null when there is no user.
        this.room_id = in.readLong();
        this.action = in.readInt();
        String action_userJson = in.readString();
        this.action_user = action_userJson == null ? null : GsonUtil.fromJson(action_userJson, RoomUser.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(room_id);
        dest.writeInt(action);
        dest.writeString(action_user == null ? null : GsonUtil.toJson(action_user));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImRoomNtfBean> CREATOR = new Parcelable.Creator<ImRoomNtfBean>() {
        @Override
        public ImRoomNtfBean createFromParcel(Parcel source) {
            return new ImRoomNtfBean(source);
        }

        @Override
        public ImRoomNtfBean[] newArray(int size) {
            return new ImRoomNtfBean[size];
        }
    };
}
