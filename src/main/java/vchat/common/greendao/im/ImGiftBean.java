/*
 * Serializes a gift message: the shared media fields from BaseMediaMessageBean plus gift id, name,
 * price, effect flag, effect URL and version. encode() writes these as UTF-8 JSON under snake_case
 * keys such as gift_id and is_effect. The byte constructor reads the same keys and leaves a field
 * at its default when its key is absent. writeToParcel and the Parcel constructor form a separate
 * round trip, and the read order must match the write order field for field. base64 travels only
 * in the JSON form.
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
 * A gift sent in a chat or call; uri/localPath hold the gift icon, effectUrl the animation
 * played when isEffect is 1.
 */
@Keep
@MessageTag(value = "GIFT", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImGiftBean extends BaseMediaMessageBean {

    public int giftId;

    public String giftName;

    public int price;

    /**
     * Stored as an int in both JSON and Parcel, so any value passes through unchanged; nothing
     * here limits it to 0 or 1.
     */
    public int isEffect;

    public String effectUrl;

    public int version;

    public ImGiftBean() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("size", size);
            jsonObject.put("base64", base64);
            jsonObject.put("fakeId", fakeId);
            jsonObject.put("name", getName());
            // Each Uri is written only when set, because toString() on null would throw; the
            // decoder then skips the missing key.
            if (uri != null) {
                jsonObject.put("uri", uri.toString());
            }
            if (getLocalPath() != null) {
                jsonObject.put("localPath", getLocalPath().toString());
            }
            if (getMediaUrl() != null) {
                jsonObject.put("remoteUrl", getMediaUrl().toString());
            }
            jsonObject.put("gift_id", giftId);
            // A null giftName or effectUrl is dropped from the JSON by put, so the receiver
            // decodes it as null.
            jsonObject.put("gift_name", giftName);
            jsonObject.put("price", price);
            jsonObject.put("is_effect", isEffect);
            jsonObject.put("effect_url", effectUrl);
            // version is written unconditionally, so an unset bean sends 0.
            jsonObject.put("version", version);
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
    public ImGiftBean(byte[] data) {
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
                // An empty remoteUrl leaves the media URL unset rather than setting an empty Uri.
                if (!TextUtils.isEmpty(remoteUrl)) {
                    setMediaUrl(Uri.parse(remoteUrl));
                }
            }
            if (jsonObject.has("gift_id")) {
                this.giftId = jsonObject.optInt("gift_id");
            }
            if (jsonObject.has("gift_name")) {
                this.giftName = jsonObject.optString("gift_name");
            }
            if (jsonObject.has("price")) {
                // optInt truncates a fractional number, so "price":9.9 decodes as 9, and a
                // non-numeric value gives 0.
                this.price = jsonObject.optInt("price");
            }
            if (jsonObject.has("is_effect")) {
                this.isEffect = jsonObject.optInt("is_effect");
            }
            if (jsonObject.has("effect_url")) {
                this.effectUrl = jsonObject.optString("effect_url");
            }
            if (jsonObject.has("version")) {
                this.version = jsonObject.optInt("version");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    protected ImGiftBean(Parcel in) {
        this.size = in.readLong();
        this.fakeId = in.readInt();
        // readParcelable returns null where writeParcelable wrote null, so unset Uris survive the
        // Parcel as null.
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        setName(in.readString());
        setLocalPath((Uri) in.readParcelable(Uri.class.getClassLoader()));
        setMediaUrl((Uri) in.readParcelable(Uri.class.getClassLoader()));
        // Gift fields follow the shared media fields here exactly as writeToParcel writes them.
        // Inserting a field on one side only shifts every later read.
        this.giftId = in.readInt();
        this.giftName = in.readString();
        this.price = in.readInt();
        this.isEffect = in.readInt();
        this.effectUrl = in.readString();
        this.version = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.size);
        dest.writeInt(this.fakeId);
        dest.writeParcelable(this.uri, flags);
        dest.writeString(getName());
        dest.writeParcelable(getLocalPath(), flags);
        dest.writeParcelable(getMediaUrl(), flags);
        dest.writeInt(giftId);
        dest.writeString(giftName);
        dest.writeInt(price);
        dest.writeInt(isEffect);
        dest.writeString(effectUrl);
        dest.writeInt(version);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImGiftBean> CREATOR = new Parcelable.Creator<ImGiftBean>() {
        @Override
        public ImGiftBean createFromParcel(Parcel source) {
            return new ImGiftBean(source);
        }

        @Override
        public ImGiftBean[] newArray(int size) {
            return new ImGiftBean[size];
        }
    };
}
