/*
 * Moves the single text of a SEX_WARNING_NTF message between its JSON form, under the key
 * warning_content, and an Android Parcel. Its tag sets neither the ISPERSISTED nor the ISCOUNTED
 * flag used by other messages here.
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
 * Warning shown over a running video call.
 */
@Keep
@MessageTag(value = "SEX_WARNING_NTF", flag = MessageTag.NONE)
public class ImSexWarningBean extends BaseMessageBean {

    /**
     * Null when the key is absent; encode() then leaves warning_content out, since Android's
     * org.json drops keys put with null.
     */
    public String warningContent;

    public ImSexWarningBean() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("warning_content", warningContent);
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
    public ImSexWarningBean(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("warning_content")) {
                // optString turns a non-string value into its text, so a value of 5 arrives as
                // "5".
                this.warningContent = jsonObject.optString("warning_content");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    /**
     * Mirrors writeToParcel, which writes only this string.
     */
    protected ImSexWarningBean(Parcel in) {
        this.warningContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(warningContent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImSexWarningBean> CREATOR = new Parcelable.Creator<ImSexWarningBean>() {
        @Override
        public ImSexWarningBean createFromParcel(Parcel source) {
            return new ImSexWarningBean(source);
        }

        @Override
        public ImSexWarningBean[] newArray(int size) {
            return new ImSexWarningBean[size];
        }
    };
}
