/*
 * Carries a voice-room gift notice: room id, count, sender, receiver and gift. encode() writes the
 * two numbers always and each of the three nested objects only when set, turning each through Gson
 * into a nested JSONObject; the byte[] constructor reverses this with Gson, key by key. The parcel
 * form keeps the two numbers as primitives and each object as a Gson JSON string, where null means
 * absent.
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

import vchat.common.entity.RoomGift;
import vchat.common.entity.RoomUser;

/**
 * A gift given in a voice room.
 */
@Keep
@MessageTag(value = "CHAT_ROOM_GIFT", flag = 3)
public class ImRoomGiftBean extends BaseRoomMessageBean {

    public long room_id;

    public int num;

    public RoomUser from_user;

    public RoomUser to_user;

    public RoomGift gift_info;

    public ImRoomGiftBean() {
    }

    public long getRoom_id() {
        return room_id;
    }

    public int getNum() {
        return num;
    }

    public RoomUser getFrom_user() {
        return from_user;
    }

    public RoomUser getTo_user() {
        return to_user;
    }

    public RoomGift getGift_info() {
        return gift_info;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // room_id and num are always present; for example a gift of 3 in room 7 with no users
            // or gift set encodes as {"room_id":7,"num":3}.
            jsonObject.put("room_id", room_id);
            jsonObject.put("num", num);
            if (from_user != null) {
                // Each nested object is added only when non-null; a JSONException from one of them
                // skips the ones after it, but the keys already added are still encoded.
                jsonObject.putOpt("from_user", new JSONObject(GsonUtil.toJson(from_user)));
            }
            if (to_user != null) {
                jsonObject.putOpt("to_user", new JSONObject(GsonUtil.toJson(to_user)));
            }
            if (gift_info != null) {
                jsonObject.putOpt("gift_info", new JSONObject(GsonUtil.toJson(gift_info)));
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
    public ImRoomGiftBean(byte[] data) {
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
            if (jsonObject.has("num")) {
                this.num = jsonObject.optInt("num");
            }
            if (jsonObject.has("from_user")) {
                // getJSONObject throws when the key holds something other than an object, so for
                // example a string from_user ends the parse and leaves to_user and gift_info null.
                this.from_user = GsonUtil.fromJson(jsonObject.getJSONObject("from_user").toString(), RoomUser.class);
            }
            if (jsonObject.has("to_user")) {
                this.to_user = GsonUtil.fromJson(jsonObject.getJSONObject("to_user").toString(), RoomUser.class);
            }
            if (jsonObject.has("gift_info")) {
                this.gift_info = GsonUtil.fromJson(jsonObject.getJSONObject("gift_info").toString(), RoomGift.class);
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    protected ImRoomGiftBean(Parcel in) {
        // Reads in exactly the order writeToParcel writes: long, int, then the three JSON strings
        // for from, to and gift; any change to one side must be made on the other.
        this.room_id = in.readLong();
        this.num = in.readInt();
        String from_userJson = in.readString();
        this.from_user = from_userJson == null ? null : GsonUtil.fromJson(from_userJson, RoomUser.class);
        String to_userJson = in.readString();
        this.to_user = to_userJson == null ? null : GsonUtil.fromJson(to_userJson, RoomUser.class);
        String gift_infoJson = in.readString();
        this.gift_info = gift_infoJson == null ? null : GsonUtil.fromJson(gift_infoJson, RoomGift.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(room_id);
        dest.writeInt(num);
        // Each object is written as its Gson JSON, or as a null string when absent, which the
        // Parcel constructor maps back to null.
        dest.writeString(from_user == null ? null : GsonUtil.toJson(from_user));
        dest.writeString(to_user == null ? null : GsonUtil.toJson(to_user));
        dest.writeString(gift_info == null ? null : GsonUtil.toJson(gift_info));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImRoomGiftBean> CREATOR = new Parcelable.Creator<ImRoomGiftBean>() {
        @Override
        public ImRoomGiftBean createFromParcel(Parcel source) {
            return new ImRoomGiftBean(source);
        }

        @Override
        public ImRoomGiftBean[] newArray(int size) {
            return new ImRoomGiftBean[size];
        }
    };
}
