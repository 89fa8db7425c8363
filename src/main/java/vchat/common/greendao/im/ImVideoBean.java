/*
 * Carries a VIDEO message, stored and counted as unread, built on BaseMediaMessageBean. It encodes
 * the inherited media fields (size, base64, fakeId, name, uri, localPath, and the media URL under
 * remoteUrl) together with the duration into UTF-8 JSON. The byte[] constructor restores each
 * field only when its key is present. writeToParcel and the Parcel constructor copy the same
 * fields in one fixed order, leaving out base64.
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
 * Video message: uri is the thumbnail, localPath the video file before upload, mediaUrl the
 * uploaded video; duration in seconds.
 */
@Keep
@MessageTag(value = "VIDEO", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImVideoBean extends BaseMediaMessageBean {

    /**
     * Stays 0 when the JSON has no duration key.
     */
    public int duration;

    public ImVideoBean() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("size", size);
            jsonObject.put("base64", base64);
            jsonObject.put("fakeId", fakeId);
            jsonObject.put("name", getName());
            // Each URI is written as its string only when set, so an unset one leaves its key out
            // and decodes as unset.
            if (uri != null) {
                jsonObject.put("uri", uri.toString());
            }
            if (getLocalPath() != null) {
                jsonObject.put("localPath", getLocalPath().toString());
            }
            if (getMediaUrl() != null) {
                jsonObject.put("remoteUrl", getMediaUrl().toString());
            }
            jsonObject.put("duration", duration);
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
    public ImVideoBean(byte[] data) {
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
                // uri is assigned directly, while localPath and the media URL go through the
                // base-class setters, matching the getters encode() reads.
                uri = Uri.parse(jsonObject.optString("uri"));
            }
            if (jsonObject.has("localPath")) {
                setLocalPath(Uri.parse(jsonObject.optString("localPath")));
            }
            if (jsonObject.has("remoteUrl")) {
                String remoteUrl = jsonObject.optString("remoteUrl");
                // An empty remoteUrl leaves the media URL unset instead of parsing an empty
                // string.
                if (!TextUtils.isEmpty(remoteUrl)) {
                    setMediaUrl(Uri.parse(remoteUrl));
                }
            }
            if (jsonObject.has("duration")) {
                this.duration = jsonObject.optInt("duration");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    /**
     * Order is long size, int fakeId, uri, name string, localPath, media URL and int duration, the
     * same as writeToParcel; base64 is not in the parcel and is not restored here.
     */
    protected ImVideoBean(Parcel in) {
        this.size = in.readLong();
        this.fakeId = in.readInt();
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        setName(in.readString());
        setLocalPath((Uri) in.readParcelable(Uri.class.getClassLoader()));
        setMediaUrl((Uri) in.readParcelable(Uri.class.getClassLoader()));
        this.duration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.size);
        dest.writeInt(this.fakeId);
        // writeParcelable accepts null, and readParcelable on the other side returns null for it,
        // so unset URIs stay unset across the round trip.
        dest.writeParcelable(this.uri, flags);
        dest.writeString(getName());
        dest.writeParcelable(getLocalPath(), flags);
        dest.writeParcelable(getMediaUrl(), flags);
        dest.writeInt(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImVideoBean> CREATOR = new Parcelable.Creator<ImVideoBean>() {
        @Override
        public ImVideoBean createFromParcel(Parcel source) {
            return new ImVideoBean(source);
        }

        @Override
        public ImVideoBean[] newArray(int size) {
            return new ImVideoBean[size];
        }
    };
}
