/*
 * Carries a gift notice as three strings: sender nickname, target nickname and gift name. encode
 * and the byte[] constructor move these as a UTF-8 JSON payload under the same three keys.
 * writeToParcel, the Parcel constructor and CREATOR move them through an Android Parcel in one
 * fixed field order. A change to any field must therefore be made in both pairs.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * The flag value 0 sets neither the persisted bit nor the counted bit that the other message types
 * combine with |.
 */
@MessageTag(value = "NEW_VALUED_GIFT_NTF", flag = 0)
@Keep
public class ImGiftBroadCastBean extends vchat.common.greendao.im.base.BaseMessageBean {

    private static final String TAG = "ImGiftBroadCastBean";

    /**
     * 用户昵称
     */
    @SerializedName("user_nickname")
    public String userNickname;

    /**
     * 对方昵称
     */
    @SerializedName("target_nickname")
    public String targetNickname;

    /**
     * 礼物名称
     */
    @SerializedName("gift_name")
    public String giftName;

    public ImGiftBroadCastBean() {
    }

    @Override
    public byte[] encode() {

        JSONObject jsonObject = null;
        try {
            jsonObject = getEncodeObj();
            // Any exception from building the JSON or converting it is logged, and the method then
            // falls through to return null.
            return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.e(TAG, "encode() Error: ", e);
        }
        return null;
    }

    /**
     * Builds the payload object. Android's org.json put drops a key whose value is null, so an
     * unset field is absent from the output rather than written as null.
     */
    public JSONObject getEncodeObj() throws JSONException {
        JSONObject jsonObject;
        jsonObject = new JSONObject();
        jsonObject.put("user_nickname", this.userNickname);
        jsonObject.put("target_nickname", this.targetNickname);
        jsonObject.put("gift_name", this.giftName);
        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the order the Parcel constructor reads them back, and the two
        // orders must stay the same.
        dest.writeString(this.userNickname);
        dest.writeString(this.targetNickname);
        dest.writeString(this.giftName);
    }

    public ImGiftBroadCastBean(byte[] data) {
        String jsonStr = null;

        try {
            // Each key is read only when it is present, so a missing key leaves its field null.
            // Any parse failure is swallowed, which leaves every field not yet set as null.
            jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("user_nickname")) {
                this.userNickname = jsonObject.optString("user_nickname");
            }

            if (jsonObject.has("target_nickname")) {
                this.targetNickname = jsonObject.optString("target_nickname");
            }
            if (jsonObject.has("gift_name")) {
                this.giftName = jsonObject.optString("gift_name");
            }
        } catch (Exception e) {

        }
    }

    protected ImGiftBroadCastBean(Parcel in) {
        this.userNickname = in.readString();
        this.targetNickname = in.readString();
        this.giftName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImGiftBroadCastBean> CREATOR = new Parcelable.Creator<ImGiftBroadCastBean>() {
        @Override
        public ImGiftBroadCastBean createFromParcel(Parcel source) {
            return new ImGiftBroadCastBean(source);
        }

        @Override
        public ImGiftBroadCastBean[] newArray(int size) {
            return new ImGiftBroadCastBean[size];
        }
    };
}
