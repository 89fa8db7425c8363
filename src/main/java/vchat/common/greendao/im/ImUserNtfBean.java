/*
 * Carries a USER_NTF message, stored and counted as unread, whose only content is one string.
 * encode() puts it under the JSON key data in UTF-8 and the byte[] constructor reads it back;
 * writeToParcel and the Parcel constructor pass the same string.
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
 * User notice shown as a line in the chat; data is the text.
 */
@Keep
@MessageTag(value = "USER_NTF", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImUserNtfBean extends BaseMessageBean {

    /**
     * Null when the data key was absent, or when the sender left it null, since put with null
     * drops the key.
     */
    public String data;

    public ImUserNtfBean() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("data", data);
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
    public ImUserNtfBean(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optString turns a non-string value into its text, so a numeric data of 3 arrives as
            // "3".
            if (jsonObject.has("data")) {
                this.data = jsonObject.optString("data");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    /**
     * The single string written by writeToParcel, null included.
     */
    protected ImUserNtfBean(Parcel in) {
        this.data = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImUserNtfBean> CREATOR = new Parcelable.Creator<ImUserNtfBean>() {
        @Override
        public ImUserNtfBean createFromParcel(Parcel source) {
            return new ImUserNtfBean(source);
        }

        @Override
        public ImUserNtfBean[] newArray(int size) {
            return new ImUserNtfBean[size];
        }
    };
}
