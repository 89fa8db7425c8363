/*
 * Serializes an animated sticker or clip message, combining the media fields inherited from
 * BaseMediaMessageBean (size, base64, fakeId, name, uri, local path, media URL) with its own type,
 * duration, dimensions and display_size. encode() and the byte constructor form a JSON round trip
 * over UTF-8. writeToParcel and the Parcel constructor form a second round trip, and their field
 * order must match exactly. base64 is carried only in the JSON, not in the Parcel. GifType maps
 * the wire integer to a constant and supplies STICKER_GIF whenever the type is null, missing or
 * unknown.
 */
package vchat.common.greendao.im;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMediaMessageBean;

/**
 * Animated sticker or short clip: uri is the thumbnail, localPath/mediaUrl the clip;
 * duration in seconds, display_size the shown size ratio.
 */
@Keep
@MessageTag(value = "GIF", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImGifBean extends BaseMediaMessageBean {

    public GifType type;

    public int duration;

    public int width;

    public int height;

    public String display_size;

    public ImGifBean() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("size", size);
            jsonObject.put("base64", base64);
            jsonObject.put("fakeId", fakeId);
            jsonObject.put("name", getName());
            // Null Uris are skipped rather than written, because toString() on null would throw;
            // the absent keys then leave the inherited fields untouched on decode.
            if (uri != null) {
                jsonObject.put("uri", uri.toString());
            }
            if (getLocalPath() != null) {
                jsonObject.put("localPath", getLocalPath().toString());
            }
            if (getMediaUrl() != null) {
                jsonObject.put("remoteUrl", getMediaUrl().toString());
            }
            // A null type is sent as STICKER_GIF's value 1, so the receiver never sees a missing
            // type.
            jsonObject.put("type", (type != null ? type : GifType.STICKER_GIF).getValue());
            jsonObject.put("duration", duration);
            jsonObject.put("width", width);
            jsonObject.put("height", height);
            jsonObject.put("display_size", display_size);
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
    public ImGifBean(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("size")) {
                size = jsonObject.optLong("size");
            }
            if (jsonObject.has("base64")) {
                base64 = jsonObject.optString("base64");
            }
            if (jsonObject.has("fakeId")) {
                fakeId = jsonObject.optInt("fakeId");
            }
            if (jsonObject.has("name")) {
                setName(jsonObject.optString("name"));
            }
            if (jsonObject.has("uri")) {
                uri = Uri.parse(jsonObject.optString("uri"));
            }
            if (jsonObject.has("localPath")) {
                setLocalPath(Uri.parse(jsonObject.optString("localPath")));
            }
            if (jsonObject.has("remoteUrl")) {
                String remoteUrl = jsonObject.optString("remoteUrl");
                // An empty remoteUrl is ignored, leaving the media URL unset instead of pointing
                // it at an empty Uri.
                if (!TextUtils.isEmpty(remoteUrl)) {
                    setMediaUrl(Uri.parse(remoteUrl));
                }
            }
            // Unlike the other keys, this one is read without a has check. optInt gives 0 for a
            // missing key, and setValue(0) matches no constant, so a payload without type decodes
            // as STICKER_GIF.
            this.type = GifType.setValue(jsonObject.optInt("type"));
            if (jsonObject.has("duration")) {
                this.duration = jsonObject.optInt("duration");
            }
            if (jsonObject.has("width")) {
                this.width = jsonObject.optInt("width");
            }
            if (jsonObject.has("height")) {
                this.height = jsonObject.optInt("height");
            }
            if (jsonObject.has("display_size")) {
                this.display_size = jsonObject.optString("display_size");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    protected ImGifBean(Parcel in) {
        this.size = in.readLong();
        this.fakeId = in.readInt();
        // The Parcel carries no base64 value, so a bean passed through a Parcel loses any inline
        // thumbnail data.
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        setName(in.readString());
        setLocalPath((Uri) in.readParcelable(Uri.class.getClassLoader()));
        setMediaUrl((Uri) in.readParcelable(Uri.class.getClassLoader()));
        // An int outside 1 to 3 maps to STICKER_GIF, mirroring the byte constructor.
        this.type = GifType.setValue(in.readInt());
        this.duration = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.display_size = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.size);
        dest.writeInt(this.fakeId);
        dest.writeParcelable(this.uri, flags);
        dest.writeString(getName());
        dest.writeParcelable(getLocalPath(), flags);
        dest.writeParcelable(getMediaUrl(), flags);
        // Writes the same fallback as encode(), so a null type comes back from the Parcel as
        // STICKER_GIF.
        dest.writeInt((type != null ? type : GifType.STICKER_GIF).getValue());
        dest.writeInt(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(display_size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImGifBean> CREATOR = new Parcelable.Creator<ImGifBean>() {
        @Override
        public ImGifBean createFromParcel(Parcel source) {
            return new ImGifBean(source);
        }

        @Override
        public ImGifBean[] newArray(int size) {
            return new ImGifBean[size];
        }
    };

    /**
     * Each constant carries the int used on the wire; unknown ints fall back to STICKER_GIF.
     */
    public enum GifType {
        STICKER_GIF(1),
        ME_GIF(2),
        VIDEO_GIF(3);

        private int value;

        GifType(int value) {
            this.value = value;
        }

        /**
         * Scans every constant in turn: for example, setValue(3) returns VIDEO_GIF and setValue(7)
         * returns STICKER_GIF.
         */
        public static GifType setValue(int i) {
            for (GifType type : GifType.values()) {
                if (i == type.getValue()) {
                    return type;
                }
            }
            return STICKER_GIF;
        }

        public int getValue() {
            return value;
        }
    }
}
