/*
 * Carries a chat text message, tagged TEXT, stored and counted as unread, with its flags and an
 * optional link. encode() writes seven fields to UTF-8 JSON, and the byte[] constructor reads them
 * back key by key. writeToParcel and the Parcel constructor copy the same seven fields in one
 * fixed order. JSON keys match field names except for isIllegalContent, which travels as
 * illegal_content.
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
 * Chat text. msg_type 2 marks a red-envelope text whose extra carries the envelope data;
 * free_message 1 marks a text sent with a free chance; link_text/link_jump_url add a tappable link.
 */
@Keep
@MessageTag(value = "TEXT", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImTextBean extends BaseMessageBean {

    public String content;

    /**
     * Opaque to this class: it is copied through unchanged, so any structure inside it is for the
     * reader to parse.
     */
    public String extra;

    public int msg_type;

    public int free_message;

    /**
     * An int flag, not a boolean, carried under the key illegal_content.
     */
    public int isIllegalContent;

    public String link_text;

    public String link_jump_url;

    public ImTextBean() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Null strings (content, extra, link_text, link_jump_url) are dropped by Android's
            // org.json put, so the decoder leaves those fields null rather than holding the text
            // "null".
            jsonObject.put("content", content);
            jsonObject.put("extra", extra);
            jsonObject.put("msg_type", msg_type);
            jsonObject.put("free_message", free_message);
            jsonObject.put("illegal_content", isIllegalContent);
            jsonObject.put("link_text", link_text);
            jsonObject.put("link_jump_url", link_jump_url);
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
    public ImTextBean(byte[] data) {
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
            if (jsonObject.has("extra")) {
                this.extra = jsonObject.optString("extra");
            }
            if (jsonObject.has("msg_type")) {
                // An absent key keeps 0 for msg_type, free_message and isIllegalContent, the same
                // value a sender that never set them would write.
                this.msg_type = jsonObject.optInt("msg_type");
            }
            if (jsonObject.has("free_message")) {
                this.free_message = jsonObject.optInt("free_message");
            }
            if (jsonObject.has("illegal_content")) {
                this.isIllegalContent = jsonObject.optInt("illegal_content");
            }
            if (jsonObject.has("link_text")) {
                this.link_text = jsonObject.optString("link_text");
            }
            if (jsonObject.has("link_jump_url")) {
                this.link_jump_url = jsonObject.optString("link_jump_url");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    /**
     * Order is string, string, int, int, int, string, string, exactly as writeToParcel writes
     * them; reordering one side alone mixes up the fields.
     */
    protected ImTextBean(Parcel in) {
        this.content = in.readString();
        this.extra = in.readString();
        this.msg_type = in.readInt();
        this.free_message = in.readInt();
        this.isIllegalContent = in.readInt();
        this.link_text = in.readString();
        this.link_jump_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(extra);
        dest.writeInt(msg_type);
        dest.writeInt(free_message);
        dest.writeInt(isIllegalContent);
        dest.writeString(link_text);
        dest.writeString(link_jump_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImTextBean> CREATOR = new Parcelable.Creator<ImTextBean>() {
        @Override
        public ImTextBean createFromParcel(Parcel source) {
            return new ImTextBean(source);
        }

        @Override
        public ImTextBean[] newArray(int size) {
            return new ImTextBean[size];
        }
    };
}
