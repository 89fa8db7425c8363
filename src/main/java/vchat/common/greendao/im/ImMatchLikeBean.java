/*
 * Carries a like message holding one content string. It is sent as UTF-8 JSON with a single
 * content key and moved through Parcels as that one string.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(flag = 1, value = "USER_LIKE")
@Keep
public class ImMatchLikeBean extends BaseMessageBean {
      //{
    // content="xxxx"
    ///}

    public String content;

    public ImMatchLikeBean() {
    }

    /**
     * A null content makes put drop the key, which gives "{}". A failed conversion to bytes logs
     * the error and returns null.
     */
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May
     *              be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Only content is written, and the Parcel constructor reads it back.
        dest.writeString(this.content);
    }

    /**
     * Content stays null when the key is missing. Any exception, including bad JSON, is logged and
     * leaves content unset.
     */
    public ImMatchLikeBean(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content")) {
                this.content = jsonObject.optString("content");
            }
        } catch (Exception e) {
            Logger.e("qchat", e);
        }
    }

    protected ImMatchLikeBean(Parcel in) {
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImMatchLikeBean> CREATOR = new Parcelable.Creator<ImMatchLikeBean>() {
        @Override
        public ImMatchLikeBean createFromParcel(Parcel source) {
            return new ImMatchLikeBean(source);
        }

        @Override
        public ImMatchLikeBean[] newArray(int size) {
            return new ImMatchLikeBean[size];
        }
    };
}
