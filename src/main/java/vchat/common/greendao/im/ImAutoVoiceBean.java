/*
 * Models a voice message whose audio can be a playable uri, a local file, a remote URL or an
 * inline base64 string, along with a duration and extra text. encode and the byte constructor
 * exchange these as JSON in the platform default charset. The Parcel form carries uri, local path,
 * media URL, duration and extra in a fixed order. ImAutoVoiceHandler is registered as this type's
 * handler.
 */
package vchat.common.greendao.im;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.kevin.core.utils.FileUtils;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseVoiceMessageBean;

@MessageTag(value = "VOICE_BY_TEXT", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED,
        messageHandler = ImAutoVoiceHandler.class)
@Keep
public class ImAutoVoiceBean extends BaseVoiceMessageBean {

    /**
     * Sets only an empty base64 and the duration; no audio path is set here.
     */
    public ImAutoVoiceBean(int duration) {
        super();
        this.base64 = "";
        this.duration = duration;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("duration", duration);
            jsonObj.put("base64", base64);
            jsonObj.put("extra", extra);
            // Paths are written only when set, so a fresh bean encodes just duration, base64 and
            // any non-null extra.
            if (getLocalPath() != null) {
                jsonObj.put("localPath", getLocalPath().toString());
            }

            if (getMediaUrl() != null) {
                jsonObj.put("remoteUrl", getMediaUrl().toString());
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        return jsonObj.toString().getBytes();
    }

    @Override
    public String getPlayPath() {
        // uri takes priority. With uri "/a/b.amr" and a local path both set, "/a/b.amr" is
        // returned, and with neither set the result is "".
        if (uri != null) {
            return uri.getPath();
        } else {
            return getLocalPath() != null ? getLocalPath().getPath() : "";
        }
    }

    @NonNull
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these five values back in this order; base64 is not part of
        // the Parcel.
        dest.writeParcelable(uri, flags);
        dest.writeParcelable(getLocalPath(), flags);
        dest.writeParcelable(getMediaUrl(), flags);
        dest.writeInt(duration);
        dest.writeString(extra);
    }

    public ImAutoVoiceBean(String audioUri, int duration, String extra) {
        if (FileUtils.getFileSize(audioUri) > 1024 * 4) {
            setLocalPath(Uri.parse("file://" + audioUri));
        }
        uri = Uri.parse(audioUri);
        this.duration = duration;
        this.extra = extra;
    }

    public ImAutoVoiceBean(byte[] data) {
        String str = new String(data);
        try {
            JSONObject jsonObj = new JSONObject(str);
            if (jsonObj.has("localPath")) {
                setLocalPath(Uri.parse(jsonObj.optString("localPath")));
            }

            if (jsonObj.has("remoteUrl")) {
                String strRemoteUrl = jsonObj.optString("remoteUrl");
                // An empty remoteUrl is skipped, so the media URL stays unset instead of becoming
                // an empty Uri.
                if (!TextUtils.isEmpty(strRemoteUrl))
                    setMediaUrl(Uri.parse(strRemoteUrl));
            }
            if (jsonObj.has("base64")) {
                base64 = jsonObj.optString("base64");
            }

            if (jsonObj.has("duration")) {
                duration = jsonObj.optInt("duration");
            }
            if (jsonObj.has("extra")) {
                extra = jsonObj.optString("extra");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }

    }

    protected ImAutoVoiceBean(Parcel in) {
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.setLocalPath(in.readParcelable(Uri.class.getClassLoader()));
        this.setMediaUrl(in.readParcelable(Uri.class.getClassLoader()));
        this.duration = in.readInt();
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<ImAutoVoiceBean> CREATOR = new Parcelable.Creator<ImAutoVoiceBean>() {
        @Override
        public ImAutoVoiceBean createFromParcel(Parcel source) {
            return new ImAutoVoiceBean(source);
        }

        @Override
        public ImAutoVoiceBean[] newArray(int size) {
            return new ImAutoVoiceBean[size];
        }
    };
}
