/*
 * Carries a match-call message: channel, call type, bridge flag, contact time, starting user,
 * offline flag, video URL, close seconds, room token, coin amount and an optional user.
 * getEncodeObj builds the JSON that encode turns into UTF-8 bytes, storing the call type as its
 * int code and nesting the user as a JSON object produced by Gson. The byte constructor reads
 * these keys back, mapping the code through CallType.setValue and falling back to CALL_NONE. The
 * Parcel constructor mirrors writeToParcel's field order and encodings exactly.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.utils.GsonUtil;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;
import vchat.common.greendao.user.UserBase;

@MessageTag(flag = 0, value = "MATCH_CALL")
public class ImMatchCallMessageBean extends BaseMessageBean {
    /**
     * SerializedName affects only Gson; getEncodeObj and the byte constructor write and read the
     * same key names by hand.
     */
    @SerializedName(value = "channel_id")
    public String channelId;

    @SerializedName(value = "call_type")
    public CallType callType;

    public long contact_time;

    public long start_user_id;

    public int is_bridge;

    /**
     * Defaults to false; it is carried as a JSON boolean and as a single Parcel byte.
     */
    public boolean isOfflineMessage = false;

    public String video_url;

    public int close_second;

    public String room_token;

    public int give_x_coin;

    public UserBase user;

    /**
     * Call types are identified by the codes 0 to 3. JSON and Parcel forms store the code, never
     * the constant name.
     */
    public enum CallType {
        CALL_NONE(0),
        MATCH_CALL_MCN_START(1),
        MATCH_CALL_DERECT_ENTER(2),
        MATCH_CALL_END(3);

        /**
         * The initial 1 is always replaced by each constant's constructor argument.
         */
        private int value = 1;

        CallType(int value) {
            this.value = value;
        }

        /**
         * Linear search over values(). A code with no constant falls back to CALL_NONE, e.g. 2
         * gives MATCH_CALL_DERECT_ENTER and 7 gives CALL_NONE.
         */
        public static CallType setValue(int i) {
            CallType[] types = CallType.values();
            for (CallType type : types) {
                if (i == type.getValue()) {
                    return type;
                }
            }
            return CALL_NONE;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Hang-up reasons use the codes 0 and 1.
     */
    public enum HangUpType {
        USER_CLOSE(0),
        TIME_OUT_CLOSE(1);

        private int value = 1;

        HangUpType(int value) {
            this.value = value;
        }

        /**
         * Any code other than 0 or 1 falls back to USER_CLOSE.
         */
        public static HangUpType setValue(int i) {
            HangUpType[] types = HangUpType.values();
            for (HangUpType type : types) {
                if (i == type.getValue()) {
                    return type;
                }
            }
            return USER_CLOSE;
        }

        public int getValue() {
            return value;
        }
    }

    public ImMatchCallMessageBean() {
    }


    /**
     * Returns the UTF-8 bytes of getEncodeObj's JSON, or null if the charset is reported
     * unsupported.
     */
    public byte[] encode() {
        JSONObject jsonObject = getEncodeObj();
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * callType must be non-null here, because its code is read unconditionally; the byte
     * constructor sets it whenever the JSON parses. String fields that are null are dropped by
     * put, so those keys are absent.
     */
    public JSONObject getEncodeObj() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel_id", channelId);
            jsonObject.put("call_type", callType.getValue());
            jsonObject.put("is_bridge", is_bridge);
            jsonObject.put("contact_time", contact_time);
            jsonObject.put("start_user_id", start_user_id);
            jsonObject.put("isOfflineMessage", isOfflineMessage);
            jsonObject.put("video_url", video_url);
            jsonObject.put("close_second", close_second);
            jsonObject.put("room_token", room_token);
            jsonObject.put("give_x_coin", give_x_coin);
            // The user goes through Gson to text and back into a JSONObject, so it nests as an
            // object instead of a quoted string. A null user leaves the key out.
            if (user != null) {
                String json = GsonUtil.toJson(user);
                jsonObject.putOpt("user",new JSONObject(json));
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return jsonObject;
    }


    /**
     * Stores the other user's id as start_user_id, together with the bridge flag and the contact
     * time.
     */
    public void setHangUpInfo(long other_user_id, int is_bridge, HangUpType hangUpType, long contact_time) {
        this.start_user_id = other_user_id;
        this.is_bridge = is_bridge;
        this.contact_time = contact_time;
    }

    @Override
    public String toString() {
        // Lists only some fields, printing empty text for a null user; video_url and close_second
        // appear under the labels videoUrl and playSecond.
        return "匹配消息:{" +
                "channelId='" + channelId + '\'' +
                ", room_token='" + room_token + '\'' +
                ", user=" + (user != null ? user.toString() : "") +
                ", callType=" + callType +
                ", start_user_id=" + start_user_id +
                ", give_x_coin=" + give_x_coin +
                ", videoUrl=" + video_url +
                ", playSecond=" + close_second +
                '}';
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May
     *              be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order and encodings must match the Parcel constructor exactly. callType is written
        // as its code, so it must be non-null.
        dest.writeString(this.channelId);
        dest.writeInt(this.callType.getValue());
        dest.writeInt(this.is_bridge);
        // The two longs go through writeValue as boxed values, so the reader uses readValue and
        // unboxes them.
        dest.writeValue(this.contact_time);
        dest.writeValue(this.start_user_id);
        // The boolean travels as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isOfflineMessage ? (byte) 1 : (byte) 0);
        dest.writeString(video_url);
        dest.writeInt(close_second);
        dest.writeString(room_token);
        dest.writeInt(give_x_coin);
        // A null user is written as a null marker, and readParcelable returns null for it.
        dest.writeParcelable(this.user, flags);
    }

    /**
     * A missing call_type gives CALL_NONE, while other missing keys keep their field defaults. The
     * JSON has no key for the hang-up type.
     */
    public ImMatchCallMessageBean(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("channel_id")) {
                this.channelId = jsonObject.optString("channel_id");
            }
            if (jsonObject.has("call_type")) {
                this.callType = CallType.setValue(jsonObject.optInt("call_type"));
            } else {
                this.callType = CallType.CALL_NONE;
            }
            if (jsonObject.has("is_bridge")) {
                this.is_bridge = jsonObject.optInt("is_bridge");
            }
            if (jsonObject.has("contact_time")) {
                this.contact_time = jsonObject.optLong("contact_time");
            }
            if (jsonObject.has("start_user_id")) {
                this.start_user_id = jsonObject.optLong("start_user_id");
            }
            if (jsonObject.has("isOfflineMessage")) {
                this.isOfflineMessage = jsonObject.optBoolean("isOfflineMessage");
            }

            if (jsonObject.has("video_url")) {
                this.video_url = jsonObject.optString("video_url");
            }
            if (jsonObject.has("close_second")) {
                this.close_second = jsonObject.optInt("close_second");
            }
            if (jsonObject.has("room_token")) {
                this.room_token = jsonObject.optString("room_token");
            }
            if (jsonObject.has("give_x_coin")) {
                this.give_x_coin = jsonObject.optInt("give_x_coin");
            }
            if (jsonObject.has("user")) {
                // getJSONObject throws if user is not an object. That exception is caught below
                // and logged, and since user is read last, every earlier field is already set.
                JSONObject jsonObject1 = jsonObject.getJSONObject("user");
                if (jsonObject1 != null) {
                    this.user = GsonUtil.fromJson(jsonObject1.toString(), UserBase.class);
                }
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    protected ImMatchCallMessageBean(Parcel in) {
        this.channelId = in.readString();
        // An unknown code becomes CALL_NONE through setValue.
        this.callType = CallType.setValue(in.readInt());
        this.is_bridge = in.readInt();
        this.contact_time = (long) in.readValue(Long.class.getClassLoader());
        this.start_user_id = (long) in.readValue(Long.class.getClassLoader());
        this.isOfflineMessage = in.readByte() != 0;
        this.video_url = in.readString();
        this.close_second = in.readInt();
        this.room_token = in.readString();
        this.give_x_coin = in.readInt();
        this.user = in.readParcelable(UserBase.class.getClassLoader());
    }

    public static final Parcelable.Creator<ImMatchCallMessageBean> CREATOR = new Parcelable.Creator<ImMatchCallMessageBean>() {
        @Override
        public ImMatchCallMessageBean createFromParcel(Parcel source) {
            return new ImMatchCallMessageBean(source);
        }

        @Override
        public ImMatchCallMessageBean[] newArray(int size) {
            return new ImMatchCallMessageBean[size];
        }
    };
}
