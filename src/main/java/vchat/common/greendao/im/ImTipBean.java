/*
 * Carries a TIP message, stored but not counted as unread, made of a string and a tip kind. The
 * kind is an ImTipType sent as its int value, both in JSON under tip_type and in the Parcel, and
 * mapped back through ImTipType.setValue. encode() and writeToParcel both substitute IS_FRIEND
 * when tipType is null, so a decoded bean gets a non-null kind unless JSON parsing fails first.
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
 * Grey tip line in a private chat; data holds the tip text, or for IS_FRIEND which side
 * made the friend request (IMConstants.ADD_OTHER / ACCEPT_OTHER).
 */
@Keep
@MessageTag(value = "TIP", flag = MessageTag.ISPERSISTED)
public class ImTipBean extends BaseMessageBean {

    public String data;

    /**
     * Null on a bean built with the no-arg constructor and not yet set, or after a parse that
     * failed before tip_type was read.
     */
    public ImTipType tipType;

    public ImTipBean() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("data", data);
            jsonObject.put("tip_type", (tipType != null ? tipType : ImTipType.IS_FRIEND).getValue());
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
    public ImTipBean(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("data")) {
                this.data = jsonObject.optString("data");
            }
            // Read without a has check: a missing tip_type makes optInt return 0, which setValue
            // maps to IS_FRIEND; a tip_type of 4 maps to IS_INTIMATE_DEGREE_TIP.
            this.tipType = ImTipType.setValue(jsonObject.optInt("tip_type"));
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    /**
     * Reads the string and then the int, the order writeToParcel uses.
     */
    protected ImTipBean(Parcel in) {
        this.data = in.readString();
        this.tipType = ImTipType.setValue(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
        dest.writeInt((tipType != null ? tipType : ImTipType.IS_FRIEND).getValue());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImTipBean> CREATOR = new Parcelable.Creator<ImTipBean>() {
        @Override
        public ImTipBean createFromParcel(Parcel source) {
            return new ImTipBean(source);
        }

        @Override
        public ImTipBean[] newArray(int size) {
            return new ImTipBean[size];
        }
    };

    /**
     * Each constant carries the int used on the wire; unknown ints fall back to IS_FRIEND.
     */
    public enum ImTipType {
        IS_FRIEND(1),
        IS_STRANGER_TIP(2),
        IS_STRANGER_FAILED_TIP(3),
        IS_INTIMATE_DEGREE_TIP(4),
        IS_INTIMATE_DEGREE_LIKE_TIP(5);

        private int value;

        ImTipType(int value) {
            this.value = value;
        }

        /**
         * Scans the five constants in declaration order and returns the first whose value equals
         * i; the values are distinct, so at most one matches.
         */
        public static ImTipType setValue(int i) {
            for (ImTipType type : ImTipType.values()) {
                if (i == type.getValue()) {
                    return type;
                }
            }
            return IS_FRIEND;
        }

        public int getValue() {
            return value;
        }
    }
}
