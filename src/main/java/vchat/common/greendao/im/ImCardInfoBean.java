/*
 * Serializes a group share card to and from the UTF-8 JSON payload carried by the IM message, and
 * to and from a Parcel for passing between Android components. encode() writes five keys
 * (group_id, avatar, title, footer, content), and the byte constructor reads the same keys back,
 * so renaming a key on one side breaks the other. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them. The in flag exists only in the Parcel form: it is
 * never put in the JSON, so a bean rebuilt from bytes has in false.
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
 * Group share card. in (not sent) selects the received-side look.
 */
@Keep
@MessageTag(value = "GROUP_CARD", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImCardInfoBean extends BaseMessageBean {

    public long groupId;

    public String avatar;

    public String title;

    public String footer;

    public String content;

    public boolean in;

    public ImCardInfoBean() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("group_id", groupId);
            // JSONObject.put with a null value removes the key instead of storing null, so an
            // unset avatar, title, footer or content is absent from the payload and reads back as
            // null.
            jsonObject.put("avatar", avatar);
            jsonObject.put("title", title);
            jsonObject.put("footer", footer);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            // UTF-8 is a charset every Java platform must support, so the null return below is not
            // expected to be reached.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Missing keys keep their defaults; a parse error is logged and keeps the fields read before it.
     */
    public ImCardInfoBean(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("group_id")) {
                // optLong also coerces a numeric string, so "group_id":"42" yields 42, and a value
                // that cannot be read as a number yields 0.
                this.groupId = jsonObject.optLong("group_id");
            }
            if (jsonObject.has("avatar")) {
                this.avatar = jsonObject.optString("avatar");
            }
            if (jsonObject.has("title")) {
                this.title = jsonObject.optString("title");
            }
            if (jsonObject.has("footer")) {
                this.footer = jsonObject.optString("footer");
            }
            if (jsonObject.has("content")) {
                this.content = jsonObject.optString("content");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    protected ImCardInfoBean(Parcel in) {
        this.groupId = in.readLong();
        this.avatar = in.readString();
        this.title = in.readString();
        this.footer = in.readString();
        this.content = in.readString();
        // One byte stands for the boolean: 1 is true and any other value is false, matching
        // writeToParcel below.
        this.in = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(groupId);
        dest.writeString(avatar);
        dest.writeString(title);
        dest.writeString(footer);
        dest.writeString(content);
        dest.writeByte(in ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImCardInfoBean> CREATOR = new Parcelable.Creator<ImCardInfoBean>() {
        @Override
        public ImCardInfoBean createFromParcel(Parcel source) {
            return new ImCardInfoBean(source);
        }

        @Override
        public ImCardInfoBean[] newArray(int size) {
            return new ImCardInfoBean[size];
        }
    };
}
