/*
 * Carries an image message: size, a local ID, an optional base64 string, local and remote URIs, an
 * illegal-content flag and an extra string. encode and the byte[] constructor exchange these as
 * UTF-8 JSON, with the flag under illegal_content and the URIs under localPath and remoteUrl.
 * writeToParcel and the Parcel constructor copy them in one fixed order. The JSON form carries
 * base64 but not uri, while the Parcel form carries uri but not base64.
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

@Keep
@MessageTag(value = "IMAGE", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED, messageHandler = ImImageHandler.class)
public class ImImageBean extends BaseMediaMessageBean {

    /**
     * 1代表内容非法
     * 0代表内容正常
     */
    public int isIllegalMsg = 0;

    public String extra;

    public void setIllegalMsg(int illegalMsg) {
        isIllegalMsg = illegalMsg;
    }

    public ImImageBean() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. base64 is not in the Parcel,
     * so it stays unset here.
     */
    protected ImImageBean(Parcel in) {
        this.size = in.readLong();
        this.fakeId = in.readInt();
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.setLocalPath((Uri) in.readParcelable(Uri.class.getClassLoader()));
        this.setMediaUrl((Uri) in.readParcelable(Uri.class.getClassLoader()));
        this.isIllegalMsg = in.readInt();
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<ImImageBean> CREATOR = new Parcelable.Creator<ImImageBean>() {
        @Override
        public ImImageBean createFromParcel(Parcel source) {
            return new ImImageBean(source);
        }

        @Override
        public ImImageBean[] newArray(int size) {
            return new ImImageBean[size];
        }
    };


    public ImImageBean(byte[] data) {
        JSONObject jsonObject;
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            jsonObject = new JSONObject(jsonStr);
            // Every key is optional, and a missing one keeps its field's default, such as 0 for
            // isIllegalMsg.
            if (jsonObject.has("size")) {
                size = jsonObject.optLong("size");
            }
            if (jsonObject.has("fakeId")) {
                this.fakeId = jsonObject.optInt("fakeId");
            }
            if (jsonObject.has("base64")) {
                this.base64 = jsonObject.optString("base64");
            }
            // localPath is parsed into a Uri even when it is empty. An empty remoteUrl, by
            // contrast, leaves the media URL unset.
            if (jsonObject.has("localPath")) {
                this.setLocalPath(Uri.parse(jsonObject.optString("localPath")));
            }
            if (jsonObject.has("remoteUrl")) {
                String urlStr = jsonObject.optString("remoteUrl");
                if (!TextUtils.isEmpty(urlStr)) {
                    this.setMediaUrl(Uri.parse(urlStr));
                }
            }
            // getInt throws on a value that is not numeric. The catch then leaves isIllegalMsg and
            // extra at their defaults.
            if (jsonObject.has("illegal_content")) {
                this.isIllegalMsg = jsonObject.getInt("illegal_content");
            }

            if (jsonObject.has("extra")) {
                this.extra = jsonObject.getString("extra");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // put drops a key whose value is null, so a null base64 or a null extra is left out of
            // the payload.
            jsonObject.put("size", size);
            jsonObject.put("base64", base64);
            jsonObject.put("fakeId", fakeId);

            if (getLocalPath() != null) {
                jsonObject.put("localPath", this.getLocalPath().toString());
            }
            if (getMediaUrl() != null) {
                jsonObject.put("remoteUrl", this.getMediaUrl().toString());
            }
            jsonObject.put("illegal_content", this.isIllegalMsg);
            jsonObject.put("extra", this.extra);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        // base64 is cleared after it has been copied into the payload, so any later encode omits
        // it.
        this.base64 = null;
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor. uri is carried here even though encode does
        // not write it.
        dest.writeLong(this.size);
        dest.writeInt(this.fakeId);
        dest.writeParcelable(this.uri, flags);
        dest.writeParcelable(this.getLocalPath(), flags);
        dest.writeParcelable(this.getMediaUrl(), flags);
        dest.writeInt(this.isIllegalMsg);
        dest.writeString(this.extra);
    }
}
