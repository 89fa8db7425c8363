/*
 * Holds a warning popup message with its text and button label. It is decoded from and encoded to
 * UTF-8 JSON for the RongCloud layer and written to a Parcel for Android. The byte constructor
 * reads the keys warning_content and btn_content, getEncodeObj builds the same keys that encode
 * turns into bytes, and the two getters expose the values read-only.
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

/**
 * MessageTag.NONE means the library neither counts this message as unread nor stores it.
 */
@MessageTag(value = "MCN_WARN_POPUP_NTF", flag = MessageTag.NONE)
public class ImWainingBean extends BaseMessageBean {
    String warning_content;
    String btn_content;

    /**
     * Either key may be absent, leaving its field null. A JSON error is logged and leaves both
     * fields null unless one was already read.
     */
    public ImWainingBean(byte[] srcBytes) {
        String jsonStr = null;
        try {
            jsonStr = new String(srcBytes, "UTF-8");
        } catch (UnsupportedEncodingException ignore) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("warning_content")) {
                this.warning_content = jsonObj.optString("warning_content");
            }

            if (jsonObj.has("btn_content")) {
                this.btn_content = jsonObj.optString("btn_content");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }

    }

    public ImWainingBean() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = getEncodeObj();

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getWarningContent() {
        return warning_content;
    }

    public String getBtnContent() {
        return btn_content;
    }

    /**
     * org.json drops a key whose value is null, so an unset field is left out of the output and
     * decodes back to null.
     */
    public JSONObject getEncodeObj() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("warning_content", this.warning_content);
            jsonObj.put("btn_content", this.btn_content);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return jsonObj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.warning_content);
        dest.writeString(this.btn_content);
    }

    /**
     * Reads the two strings in the same order writeToParcel writes them.
     */
    protected ImWainingBean(Parcel in) {
        this.warning_content = in.readString();
        this.btn_content = in.readString();
    }

    public static final Parcelable.Creator<ImWainingBean> CREATOR = new Parcelable.Creator<ImWainingBean>() {
        @Override
        public ImWainingBean createFromParcel(Parcel source) {
            return new ImWainingBean(source);
        }

        @Override
        public ImWainingBean[] newArray(int size) {
            return new ImWainingBean[size];
        }
    };
}
