/*
 * Carries a log-monitoring message made of a user id, nickname, tag and value, and converts it
 * between UTF-8 JSON bytes and Parcel form. encode builds its JSON through getEncodeObj, and the
 * byte constructor reads the same four keys back. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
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

@MessageTag(flag = 0, value = "LOG_MONITOR")
public class ImLogMonitorMessageBean extends BaseMessageBean {

    long uid;
    String nickname;
    String tag;
    String value;

    public ImLogMonitorMessageBean() {
    }

    /**
     * Returns the UTF-8 bytes of getEncodeObj's JSON, or null if that charset is reported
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
     * Builds a fresh object with keys uid, nickname, tag and value. org.json's put removes a key
     * whose value is null, so a null nickname, tag or value is left out rather than written as
     * null.
     */
    public JSONObject getEncodeObj() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("nickname", nickname);
            jsonObject.put("tag", tag);
            jsonObject.put("value", value);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return jsonObject;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTag() {
        return tag;
    }

    public long getUid() {
        return uid;
    }

    public String getValue() {
        return value;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setValue(String value) {
        this.value = value;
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
        // The order uid, nickname, tag, value must match the Parcel constructor, since Parcel data
        // has no field names.
        dest.writeLong(uid);
        dest.writeString(nickname);
        dest.writeString(tag);
        dest.writeString(value);
    }

    /**
     * Only keys present in the JSON overwrite fields; absent ones keep their defaults, 0 for uid
     * and null for the strings. A JSONException is logged, and fields not reached stay unset.
     */
    public ImLogMonitorMessageBean(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("uid")) {
                // optLong converts a numeric string such as "42" to 42 and gives 0 for anything it
                // can't convert.
                this.uid = jsonObject.optLong("uid");
            }
            if (jsonObject.has("nickname")) {
                this.nickname = jsonObject.optString("nickname");
            }
            if (jsonObject.has("tag")) {
                this.tag = jsonObject.optString("tag");
            }
            if (jsonObject.has("value")) {
                this.value = jsonObject.optString("value");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    /**
     * Reads the four fields in writeToParcel's order.
     */
    protected ImLogMonitorMessageBean(Parcel in) {
        this.uid = in.readLong();
        this.nickname = in.readString();
        this.tag = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<ImLogMonitorMessageBean> CREATOR = new Parcelable.Creator<ImLogMonitorMessageBean>() {
        @Override
        public ImLogMonitorMessageBean createFromParcel(Parcel source) {
            return new ImLogMonitorMessageBean(source);
        }

        @Override
        public ImLogMonitorMessageBean[] newArray(int size) {
            return new ImLogMonitorMessageBean[size];
        }
    };


}
