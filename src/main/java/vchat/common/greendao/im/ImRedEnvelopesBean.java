/*
 * Wraps a single text string for a red-envelope notice and moves it through two formats. One is a
 * UTF-8 JSON payload with the single key red_envelopes_content; the other is a Parcel holding just
 * that string. obtain builds a bean ready to send, the byte constructor restores it from a
 * received payload, and the Parcel pair copies it between Android components.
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
 * Red-envelope notice inserted into a private chat.
 */
@Keep
@MessageTag(value = "RED_ENVELOPES", flag = MessageTag.ISPERSISTED)
public class ImRedEnvelopesBean extends BaseMessageBean {

    public String red_envelopes_content;

    public ImRedEnvelopesBean() {
    }

    /**
     * No check is made on the text; null is allowed and is then left out of the encoded JSON.
     */
    public static ImRedEnvelopesBean obtain(String red_envelopes_content) {
        ImRedEnvelopesBean bean = new ImRedEnvelopesBean();
        bean.red_envelopes_content = red_envelopes_content;
        return bean;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("red_envelopes_content", red_envelopes_content);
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
    public ImRedEnvelopesBean(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("red_envelopes_content")) {
                // optString turns a non-string value into its text, so a number 5 reads as "5" and
                // a JSON null reads as the string "null".
                this.red_envelopes_content = jsonObject.optString("red_envelopes_content");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    protected ImRedEnvelopesBean(Parcel in) {
        this.red_envelopes_content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written and read back as null by the Parcel.
        dest.writeString(red_envelopes_content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImRedEnvelopesBean> CREATOR = new Parcelable.Creator<ImRedEnvelopesBean>() {
        @Override
        public ImRedEnvelopesBean createFromParcel(Parcel source) {
            return new ImRedEnvelopesBean(source);
        }

        @Override
        public ImRedEnvelopesBean[] newArray(int size) {
            return new ImRedEnvelopesBean[size];
        }
    };
}
