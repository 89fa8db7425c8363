/*
 * Serialises one call signal in two forms that must stay in step: JSON for the IM wire, through
 * encode, getEncodeObj and the byte[] constructor, and a Parcel for passing between Android
 * components, through writeToParcel and the Parcel constructor. Enum fields travel as ints via
 * CallType and HangUpType, whose setValue maps an int back to a constant. setHangUpInfo reuses an
 * existing bean as a hang-up record. Adding a field means touching all four of those serialising
 * members, with the Parcel read and write in the same order.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * Call signalling between two users: invite (video or voice), hang-up and busy share one type.
 * Invites are deleted once handled; hang-up and busy records stay in the chat.
 */
@Keep
@MessageTag(value = "CALL", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImCallMessageBean extends BaseMessageBean {

    /**
     * Written as channel_id; when the key is absent it decodes as null rather than as an empty
     * string.
     */
    public String channelId;

    public CallType callType;

    /** The call type the call started with; a hang-up record keeps it to show video or voice. */
    public CallType start_call_type;

    public HangUpType hang_up_type;

    /** Seconds the two were connected. */
    public long contact_time;

    public long start_user_id;

    /** 1 once the call was connected. */
    public int is_bridge;

    /**
     * Kept apart from callType; both are encoded, and nothing here keeps the two consistent.
     */
    public boolean isVideoCall;

    public String call_from;

    /** Seconds the callee waits in the channel before the call is dropped; 0 for none. */
    public long timeOut;

    /**
     * Sent under the key auto_accept; the Parcel stores it as one byte, 1 or 0.
     */
    public boolean mAutoAccept;

    /** 1 for a call that plays a recorded video instead of a live peer. */
    public int tag_id;

    public int is_induce;

    public String video_url;

    public int close_second;

    /** The agency user that passed the call on, 0 for none. */
    public long transformUserId;

    /**
     * Each constant carries the int used on the wire, both in JSON and in the Parcel.
     */
    public enum CallType {
        /**
         * These ints are the wire values; changing one changes how persisted messages and those
         * from other clients decode.
         */
        CALL_NONE(0),
        CALL_VIDEO(1),
        CALL_VOICE(2),
        CALL_HANG_UP(3),
        CALL_BUSY(4);

        private int value;

        CallType(int value) {
            this.value = value;
        }

        /**
         * Unknown ints fall back to CALL_NONE.
         */
        public static CallType setValue(int i) {
            // Example: 3 returns CALL_HANG_UP, while 7 matches no constant and returns CALL_NONE.
            for (CallType type : CallType.values()) {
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

    public enum HangUpType {
        USER_CLOSE(0),
        TIME_OUT_CLOSE(1),
        NOT_ONLINE(2);

        private int value;

        HangUpType(int value) {
            this.value = value;
        }

        /**
         * Unknown ints fall back to USER_CLOSE.
         */
        public static HangUpType setValue(int i) {
            // Example: 1 gives TIME_OUT_CLOSE, while -1 or 5 give USER_CLOSE, so an unknown reason
            // reads as the user closing.
            for (HangUpType type : HangUpType.values()) {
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

    /**
     * Builds an outgoing signal; the enum fields start null, and encoding writes them as their
     * fallback values.
     */
    public ImCallMessageBean() {
    }

    @Override
    public byte[] encode() {
        try {
            // UTF-8 bytes of the JSON text, matching the charset the byte[] constructor decodes
            // with.
            return getEncodeObj().toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 were unsupported, which every Java platform provides, so in
        // practice encode returns the bytes.
        return null;
    }

    /**
     * A null enum is written as its fallback constant's value.
     */
    @Override
    public JSONObject getEncodeObj() {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null channelId leaves channel_id out
            // and decodes back as null.
            jsonObject.put("channel_id", channelId);
            // Example: a null callType writes call_type 0, which setValue reads back as CALL_NONE,
            // so null and CALL_NONE round-trip the same.
            jsonObject.put("call_type", (callType != null ? callType : CallType.CALL_NONE).getValue());
            jsonObject.put("start_call_type", (start_call_type != null ? start_call_type : CallType.CALL_NONE).getValue());
            jsonObject.put("hang_up_type", (hang_up_type != null ? hang_up_type : HangUpType.USER_CLOSE).getValue());
            jsonObject.put("contact_time", contact_time);
            jsonObject.put("start_user_id", start_user_id);
            jsonObject.put("is_bridge", is_bridge);
            jsonObject.put("is_video_call", isVideoCall);
            jsonObject.put("call_from", call_from);
            jsonObject.put("time_out", timeOut);
            jsonObject.put("auto_accept", mAutoAccept);
            jsonObject.put("tag_id", tag_id);
            jsonObject.put("is_induce", is_induce);
            jsonObject.put("video_url", video_url);
            jsonObject.put("close_second", close_second);
            // The field transformUserId travels under the key transform_by_user_id; the decoder
            // must use the same key.
            jsonObject.put("transform_by_user_id", transformUserId);
        } catch (JSONException e) {
            // On a JSON error the keys put so far are kept and the partial object is returned.
            Log.e("JSONException", e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Turns the bean into a hang-up record: other_user_id is stored in start_user_id.
     */
    public void setHangUpInfo(long other_user_id, int is_bridge, HangUpType hangUpType, long contact_time) {
        // callType and start_call_type are not touched, so the record keeps its video or voice
        // kind; a caller wanting CALL_HANG_UP must set callType itself.
        this.start_user_id = other_user_id;
        this.is_bridge = is_bridge;
        this.hang_up_type = hangUpType;
        this.contact_time = contact_time;
    }

    /**
     * Missing keys keep their defaults; a missing call type reads as CALL_NONE.
     */
    public ImCallMessageBean(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            this.channelId = jsonObject.has("channel_id") ? jsonObject.optString("channel_id") : null;
            // optInt gives 0 for a missing or non-numeric key, so an absent hang_up_type also
            // becomes USER_CLOSE.
            this.callType = CallType.setValue(jsonObject.optInt("call_type"));
            this.start_call_type = CallType.setValue(jsonObject.optInt("start_call_type"));
            this.hang_up_type = HangUpType.setValue(jsonObject.optInt("hang_up_type"));
            this.contact_time = jsonObject.optLong("contact_time");
            this.start_user_id = jsonObject.optLong("start_user_id");
            this.is_bridge = jsonObject.optInt("is_bridge");
            this.isVideoCall = jsonObject.optBoolean("is_video_call");
            // Checked with has so an absent key leaves null; optString alone would store an empty
            // string.
            if (jsonObject.has("call_from")) {
                this.call_from = jsonObject.optString("call_from");
            }
            this.timeOut = jsonObject.optLong("time_out");
            this.mAutoAccept = jsonObject.optBoolean("auto_accept");
            this.tag_id = jsonObject.optInt("tag_id");
            this.is_induce = jsonObject.optInt("is_induce");
            if (jsonObject.has("video_url")) {
                this.video_url = jsonObject.optString("video_url");
            }
            this.close_second = jsonObject.optInt("close_second");
            this.transformUserId = jsonObject.optLong("transform_by_user_id");
        } catch (JSONException e) {
            Log.e("qchat", "decode", e);
        }
    }

    protected ImCallMessageBean(Parcel in) {
        this.channelId = in.readString();
        // Reads must follow writeToParcel's order and types exactly; a shift corrupts every field
        // after it.
        this.callType = CallType.setValue(in.readInt());
        this.start_call_type = CallType.setValue(in.readInt());
        this.hang_up_type = HangUpType.setValue(in.readInt());
        this.contact_time = in.readLong();
        this.start_user_id = in.readLong();
        this.is_bridge = in.readInt();
        // Each boolean was written as one byte; any nonzero byte reads as true.
        this.isVideoCall = in.readByte() != 0;
        this.call_from = in.readString();
        this.timeOut = in.readLong();
        this.mAutoAccept = in.readByte() != 0;
        this.tag_id = in.readInt();
        this.is_induce = in.readInt();
        this.video_url = in.readString();
        this.close_second = in.readInt();
        this.transformUserId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        // Same null fallbacks as getEncodeObj, so both forms bring a null enum back as its
        // fallback constant.
        dest.writeInt((callType != null ? callType : CallType.CALL_NONE).getValue());
        dest.writeInt((start_call_type != null ? start_call_type : CallType.CALL_NONE).getValue());
        dest.writeInt((hang_up_type != null ? hang_up_type : HangUpType.USER_CLOSE).getValue());
        dest.writeLong(contact_time);
        dest.writeLong(start_user_id);
        dest.writeInt(is_bridge);
        dest.writeByte(isVideoCall ? (byte) 1 : (byte) 0);
        dest.writeString(call_from);
        dest.writeLong(timeOut);
        dest.writeByte(mAutoAccept ? (byte) 1 : (byte) 0);
        dest.writeInt(tag_id);
        dest.writeInt(is_induce);
        dest.writeString(video_url);
        dest.writeInt(close_second);
        dest.writeLong(transformUserId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the Parcel, so the flags are 0.
        return 0;
    }

    @Override
    public String toString() {
        // Shows only some fields; call_from, video_url, timeOut and the rest are left out of the
        // log text.
        return "ImCallMessageBean{channelId='" + channelId + "', callType=" + callType
                + ", start_call_type=" + start_call_type + ", hang_up_type=" + hang_up_type
                + ", start_user_id=" + start_user_id + ", is_bridge=" + is_bridge
                + ", contact_time=" + contact_time + ", tag_id=" + tag_id + '}';
    }

    /**
     * Android uses this to rebuild the bean from a Parcel through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ImCallMessageBean> CREATOR = new Parcelable.Creator<ImCallMessageBean>() {
        @Override
        public ImCallMessageBean createFromParcel(Parcel source) {
            return new ImCallMessageBean(source);
        }

        @Override
        public ImCallMessageBean[] newArray(int size) {
            return new ImCallMessageBean[size];
        }
    };
}
