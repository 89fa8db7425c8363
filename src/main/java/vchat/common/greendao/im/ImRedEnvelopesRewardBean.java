/*
 * Wraps the text of a red-envelope reward tip. It converts the text to and from a UTF-8 JSON
 * payload with the single key red_envelopes_reward_content, and to and from a Parcel holding only
 * that string. obtain creates a bean for sending, while the byte constructor rebuilds one from a
 * received payload. Both forms must use the same key, or the decoded text stays null.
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
 * Tip inserted after a red envelope was rewarded.
 */
@Keep
@MessageTag(value = "RED_ENVELOPES_REWARD", flag = MessageTag.ISPERSISTED)
public class ImRedEnvelopesRewardBean extends BaseMessageBean {

    public String red_envelopes_reward_content;

    public ImRedEnvelopesRewardBean() {
    }

    /**
     * Stores the text as given, null included; a null text is then absent from the encoded JSON
     * because put drops null values.
     */
    public static ImRedEnvelopesRewardBean obtain(String red_envelopes_reward_content) {
        ImRedEnvelopesRewardBean bean = new ImRedEnvelopesRewardBean();
        bean.red_envelopes_reward_content = red_envelopes_reward_content;
        return bean;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("red_envelopes_reward_content", red_envelopes_reward_content);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            // Returns the JSON text as bytes; for example, an unset bean encodes to {} since its
            // only key was dropped.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Missing keys keep their defaults; a parse error is logged and keeps the fields read before it.
     */
    public ImRedEnvelopesRewardBean(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // The has check keeps an absent key as null, whereas optString alone would turn a
            // missing key into an empty string.
            if (jsonObject.has("red_envelopes_reward_content")) {
                this.red_envelopes_reward_content = jsonObject.optString("red_envelopes_reward_content");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    protected ImRedEnvelopesRewardBean(Parcel in) {
        this.red_envelopes_reward_content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(red_envelopes_reward_content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImRedEnvelopesRewardBean> CREATOR = new Parcelable.Creator<ImRedEnvelopesRewardBean>() {
        @Override
        public ImRedEnvelopesRewardBean createFromParcel(Parcel source) {
            return new ImRedEnvelopesRewardBean(source);
        }

        @Override
        public ImRedEnvelopesRewardBean[] newArray(int size) {
            return new ImRedEnvelopesRewardBean[size];
        }
    };
}
