/*
 * Models a voice IM message whose audio can be referenced three ways: by the uri field, a local
 * file path or a remote media URL, plus a duration, an extra string and an illegal-content flag.
 * The JSON byte constructor and encode mirror each other over the keys duration, base64, extra,
 * localPath, remoteUrl and illegal_content. The Parcel constructor and writeToParcel mirror each
 * other by position. getPlayPath chooses which reference playback uses.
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

@MessageTag(value = "VOICE", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED, messageHandler = ImVoiceHandler.class)
@Keep
public class ImVoiceBean extends BaseVoiceMessageBean {

    /**
     * Copied to and from the illegal_content JSON key and the last Parcel slot; it stays 0 unless
     * the payload or setIllegalMsg sets it.
     */
    public int isIllegalMsg = 0;


    /**
     * Creates a message with only a duration and an empty base64 string, leaving every URI unset.
     */
    public ImVoiceBean(int duration) {
        base64 = "";
        this.duration = duration;
    }

    public ImVoiceBean(String uri, int duration, String extra) {
        // The local path is recorded only for files larger than 4096 bytes. For example, a
        // 3000-byte recording keeps just uri, and getPlayPath still finds it through uri.
        if (FileUtils.getFileSize(uri) > 1024 * 4) {
            setLocalPath(Uri.parse("file://" + uri)); //本地文件路径
        }
        this.uri = Uri.parse(uri);
        this.duration = duration;
        this.extra = extra;
    }

    /**
     * Decodes with the platform default charset, matching encode. Each key is optional, and a
     * blank remoteUrl is ignored so the media URL stays unset. A JSON error is logged, and fields
     * parsed before it keep their values.
     */
    public ImVoiceBean(byte[] data) {
        String jsonStr = new String(data);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("localPath")) {
                setLocalPath(Uri.parse(jsonObj.optString("localPath")));
            }
            if (jsonObj.has("remoteUrl")) {
                String remoteUrl = jsonObj.optString("remoteUrl");
                if (!TextUtils.isEmpty(remoteUrl)) {
                    setMediaUrl(Uri.parse(remoteUrl));
                }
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
            if (jsonObj.has("illegal_content")) {
                isIllegalMsg = jsonObj.getInt("illegal_content");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }

    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("duration", duration);

            jsonObj.put("base64", base64);

            jsonObj.put("extra", extra);

            // The two URI keys are written only when set, so the decoder's has() checks leave them
            // unset on the way back.
            if (getLocalPath() != null) {
                jsonObj.put("localPath", getLocalPath().toString());
            }
            if (getMediaUrl() != null) {
                jsonObj.put("remoteUrl", getMediaUrl().toString());
            }
            jsonObj.put("illegal_content", isIllegalMsg);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        return jsonObj.toString().getBytes();
    }


    @Override
    public String getPlayPath() {
        if (uri != null) {
            return uri.getPath();
        }
        if (getLocalPath() != null) {
            return getLocalPath().getPath();
        }
        return "";
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    protected ImVoiceBean(Parcel in) {
        this.uri = (Uri) in.readParcelable(Uri.class.getClassLoader());
        Uri localPathUri = in.readParcelable(Uri.class.getClassLoader());
        setLocalPath(localPathUri);

        Uri urlUri = in.readParcelable(Uri.class.getClassLoader());
        setMediaUrl(urlUri);
        this.duration = in.readInt();
        this.extra = in.readString();
        this.isIllegalMsg = in.readInt();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.uri, flags);
        dest.writeParcelable(this.getLocalPath(), flags);
        dest.writeParcelable(this.getMediaUrl(), flags);
        dest.writeInt(this.duration);
        dest.writeString(this.extra);
        dest.writeInt(this.isIllegalMsg);
    }

    public static final Parcelable.Creator<ImVoiceBean> CREATOR = new Parcelable.Creator<ImVoiceBean>() {
        @Override
        public ImVoiceBean createFromParcel(Parcel source) {
            return new ImVoiceBean(source);
        }

        @Override
        public ImVoiceBean[] newArray(int size) {
            return new ImVoiceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void setIllegalMsg(int isIllegalMsg) {
        this.isIllegalMsg = isIllegalMsg;
    }

    @NonNull
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
