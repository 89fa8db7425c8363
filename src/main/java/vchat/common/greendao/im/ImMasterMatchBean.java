/*
 * Carries a one-click call match message made of a message type, a user id and a match key,
 * converting it to and from UTF-8 JSON bytes and Parcel form. encode serializes getEncodeObj's
 * object, and the byte constructor reads the same three keys. The Parcel path writes an int, a
 * long and a string in a fixed order that the Parcel constructor repeats.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(flag = 0, value = "ONE_CLICK_CALL")
public class ImMasterMatchBean extends BaseMessageBean {

    int msg_type;
    long user_id;
    String match_key;

    public ImMasterMatchBean() {
    }

    /**
     * Returns the UTF-8 bytes of the JSON, or null if the charset is reported unsupported.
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
     * Keys match those the byte constructor reads. A null match_key is dropped by put, so the key
     * is absent rather than null.
     */
    public JSONObject getEncodeObj() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg_type", msg_type);
            jsonObject.put("user_id", user_id);
            jsonObject.put("match_key", match_key);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return jsonObject;
    }


    public String getMatchKey() {
        return match_key;
    }

    public int getMsgType() {
        return msg_type;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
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
        // Order int, long, string must match the Parcel constructor.
        dest.writeInt(msg_type);
        dest.writeLong(user_id);
        dest.writeString(match_key);
    }

    /**
     * Keys missing from the JSON keep their defaults, 0 or null. A JSONException is logged and
     * later keys are not read.
     */
    public ImMasterMatchBean(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("msg_type")) {
                this.msg_type = jsonObject.optInt("msg_type");
            }
            if (jsonObject.has("user_id")) {
                this.user_id = jsonObject.optLong("user_id");
            }
            if (jsonObject.has("match_key")) {
                this.match_key = jsonObject.optString("match_key");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    /**
     * Reads in writeToParcel's order.
     */
    protected ImMasterMatchBean(Parcel in) {
        this.msg_type = in.readInt();
        this.user_id = in.readLong();
        this.match_key = in.readString();
    }

    public static final Parcelable.Creator<ImMasterMatchBean> CREATOR = new Parcelable.Creator<ImMasterMatchBean>() {
        @Override
        public ImMasterMatchBean createFromParcel(Parcel source) {
            return new ImMasterMatchBean(source);
        }

        @Override
        public ImMasterMatchBean[] newArray(int size) {
            return new ImMasterMatchBean[size];
        }
    };
}
