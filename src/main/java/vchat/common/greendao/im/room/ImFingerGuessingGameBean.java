/*
 * Holds a chat-room finger-guessing game message: the room id, an integer result and the user who
 * played. JSON bytes are decoded in the byte[] constructor and produced by encode, using the keys
 * room_id, result and from_user, with the user converted through Gson. Inter-process copies go
 * through writeToParcel and the Parcel constructor, which must agree on a long, an int and a
 * parcelable in that order. The isPlayAnimation flag is never serialized, so a received message
 * always begins with it true.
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
 * The messaging library uses this value string to recognise incoming content of this type and
 * build it with the byte[] constructor.
 */
@MessageTag(flag = 3, value = "CHAT_ROOM_FINGERGUESSINGGAME")
@Keep
public class ImFingerGuessingGameBean extends BaseRoomMessageBean {
    public static final Parcelable.Creator<ImFingerGuessingGameBean> CREATOR = new Parcelable.Creator<ImFingerGuessingGameBean>() {
        public ImFingerGuessingGameBean createFromParcel(Parcel parcel) {
            return new ImFingerGuessingGameBean(parcel);
        }

        public ImFingerGuessingGameBean[] newArray(int size) {
            return new ImFingerGuessingGameBean[size];
        }
    };

    protected RoomUser from_user;

    boolean isPlayAnimation = true;

    long room_id;

    int result;

    public ImFingerGuessingGameBean() {}

    public ImFingerGuessingGameBean(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
        }
        // Each field is set only when its key is present, so missing keys keep the defaults 0 and
        // null. An error converting from_user, the last key read, is logged without undoing the
        // two numeric fields.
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

    protected ImFingerGuessingGameBean(Parcel parcel) {
        // The order here mirrors writeToParcel; reordering either side alone corrupts every field
        // after the change.
        this.room_id = parcel.readLong();
        this.result = parcel.readInt();
        this.from_user = (RoomUser) parcel.readParcelable(RoomUser.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public byte[] encode() {
        // room_id and result are always put; from_user is added only when set, as a JSON object
        // re-parsed from its Gson string.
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
            // On success, this returns the UTF-8 bytes of the compact JSON text. If that
            // conversion throws, the stack trace is printed and the caller receives null.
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
     * The long, int and parcelable written here are read back in the same sequence by the Parcel
     * constructor.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.room_id);
        parcel.writeInt(this.result);
        parcel.writeParcelable(this.from_user, flags);
    }
}
