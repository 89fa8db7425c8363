/*
 * Holds a chat-room dice message with a room id, an integer result and the sending user. The
 * byte[] constructor and encode map these fields to and from a UTF-8 JSON object with the keys
 * room_id, result and from_user; the user travels as a nested object through Gson. The Parcel
 * constructor and writeToParcel pass the same three fields in a fixed order. isPlayAnimation
 * appears in neither form, so every decoded or unparceled copy starts with it set to true.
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

import org.json.JSONObject;

import vchat.common.entity.RoomUser;

/**
 * The tag value is the type name that the messaging library matches incoming content against to
 * pick this class.
 */
@MessageTag(flag = 3, value = "CHAT_ROOM_DICE")
@Keep
public class ImDiceGameBean extends BaseRoomMessageBean {
    public static final Parcelable.Creator<ImDiceGameBean> CREATOR = new Parcelable.Creator<ImDiceGameBean>() {
        public ImDiceGameBean createFromParcel(Parcel parcel) {
            return new ImDiceGameBean(parcel);
        }

        public ImDiceGameBean[] newArray(int size) {
            return new ImDiceGameBean[size];
        }
    };

    protected RoomUser from_user;

    boolean isPlayAnimation = true;

    long room_id;

    int result;

    public ImDiceGameBean() {}

    public ImDiceGameBean(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
        }
        // An absent key leaves its field at 0 or null. from_user is read last, so if that value is
        // not an object the exception comes after room_id and result are set, and the catch keeps
        // them.
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.has("room_id"))
                this.room_id = jsonObject.optLong("room_id");
            if (jsonObject.has("result"))
                this.result = jsonObject.optInt("result");
            if (jsonObject.has("from_user"))
                this.from_user = GsonUtil.fromJson(jsonObject.getJSONObject("from_user").toString(), RoomUser.class);
        } catch (Exception exception) {
            Logger.e("qchat", exception);
        }
    }

    protected ImDiceGameBean(Parcel parcel) {
        // Reads must follow the exact order of writeToParcel: the long room id, the int result,
        // then the user parcelable.
        this.room_id = parcel.readLong();
        this.result = parcel.readInt();
        this.from_user = (RoomUser) parcel.readParcelable(RoomUser.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public byte[] encode() {
        // When the user is null, no from_user key is written. If building the JSON fails, the
        // error is logged and the keys already put are still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("room_id", this.room_id);
            jsonObject.put("result", this.result);
            if (this.from_user != null) {
                String str = GsonUtil.toJson(this.from_user);
                jsonObject.putOpt("from_user", new JSONObject(str));
            }
        } catch (Exception exception) {
            Log.e("JSONException", exception.getMessage());
        }
        try {
            // The JSON text is turned into UTF-8 bytes; null is returned only if that conversion
            // throws.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public RoomUser getFrom_user() {
        return this.from_user;
    }

    public int getResult() {
        return this.result;
    }

    public long getRoom_id() {
        return this.room_id;
    }

    public boolean isPlayAnimation() {
        return this.isPlayAnimation;
    }

    public void setFrom_user(RoomUser user) {
        this.from_user = user;
    }

    public void setPlayAnimation(boolean playAnimation) {
        this.isPlayAnimation = playAnimation;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setRoom_id(long roomId) {
        this.room_id = roomId;
    }

    public String toString() {
        return super.toString();
    }

    /**
     * This write order must match the Parcel constructor field for field, or the reads shift onto
     * the wrong types.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.room_id);
        parcel.writeInt(this.result);
        parcel.writeParcelable(this.from_user, flags);
    }
}
