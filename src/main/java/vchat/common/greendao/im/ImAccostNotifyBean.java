/*
 * Carries a match notification between a JSON byte payload and an Android Parcel: a user ID, an
 * avatar, two diamond counts, a match key and a match type. encode builds its JSON through
 * getEncodeObj. The byte constructor reads it back key by key and leaves a field at its default
 * when its key is absent. writeToParcel and the Parcel constructor must keep the same six-field
 * order.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.utils.LogUtil;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * 搭讪通知消息
 */
@MessageTag(value = "PARALLEL_MATCH_SEND_OBJ", flag = 0)
@Keep
public class ImAccostNotifyBean extends BaseMessageBean {
    private static final String TAG = "ImAccostNotifyBean";
    /**
     * These SerializedName keys apply only when Gson maps the bean. The hand-written JSON below
     * uses its own keys, and they differ for the avatar.
     */
    @SerializedName("user_id")
    public long mUserID;
    /**
     * 用户头像
     */
    @SerializedName("avatar")
    public String mUserAvatar;
    /**
     * 钻石数
     */
    @SerializedName("diamond_num")
    public int mDiamondNum;
    /**
     * 花费钻石数
     */
    @SerializedName("cost_diamond_num")
    public int mCostDiamondNum;

    /**
     * 匹配key
     */
    @SerializedName("match_key")
    public String matchKey;

    @SerializedName("match_type")
    public int match_type;

    public ImAccostNotifyBean() {

    }

    @Override
    public byte[] encode() {
        try {
            return getEncodeObj().toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            // On failure the error is logged and null is returned, never a partial payload.
            LogUtil.e(TAG, "encode() Error: ", e);
        }
        return null;
    }

    public JSONObject getEncodeObj() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", mUserID);
        // The avatar goes out as "user_icon", and the byte constructor falls back to that key, so
        // this payload still restores mUserAvatar. A null avatar or match key is left out, because
        // put with a null value stores nothing.
        jsonObject.put("user_icon", mUserAvatar);
        jsonObject.put("diamond_num", mDiamondNum);
        jsonObject.put("cost_diamond_num", mCostDiamondNum);
        jsonObject.put("match_key", matchKey);
        jsonObject.put("match_type", match_type);
        return jsonObject;
    }

    public ImAccostNotifyBean(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            LogUtil.d(TAG, "ImAccostNotifyBean() jsonStr== " + jsonStr);
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("user_id")) {
                this.mUserID = jsonObject.optLong("user_id");
            }
            // "avatar" wins when both keys are present; for example {"avatar":"a","user_icon":"b"}
            // sets "a".
            if (jsonObject.has("avatar")) {
                this.mUserAvatar = jsonObject.optString("avatar");
            } else if (jsonObject.has("user_icon")) {
                this.mUserAvatar = jsonObject.optString("user_icon");
            }
            if (jsonObject.has("diamond_num")) {
                this.mDiamondNum = jsonObject.optInt("diamond_num");
            }
            if (jsonObject.has("cost_diamond_num")) {
                this.mCostDiamondNum = jsonObject.optInt("cost_diamond_num");
            }
            if (jsonObject.has("match_key")) {
                this.matchKey = jsonObject.optString("match_key");
            }
            if (jsonObject.has("match_type")) {
                this.match_type = jsonObject.optInt("match_type");
            }
            LogUtil.d(TAG, "ImAccostNotifyBean() this== " + this);
        } catch (Exception e) {
            // Malformed JSON is logged here, and the bean keeps default values (0 or null) for
            // every field.
            Logger.e(TAG, "ImAccostNotifyBean() Error: ", e);
        }
    }

    @Override
    public String toString() {
        return "ImAccostNotifyBean{" +
                "mUserID='" + mUserID + '\'' +
                ", mUserIcon='" + mUserAvatar + '\'' +
                ", mDiamondNum=" + mDiamondNum +
                ", mCostDiamondNum=" + mCostDiamondNum +
                ", match_key=" + matchKey +
                ", match_type=" + match_type +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these six values in exactly this order; a new field must go
        // in the same position in both.
        dest.writeLong(this.mUserID);
        dest.writeString(this.mUserAvatar);
        dest.writeInt(this.mDiamondNum);
        dest.writeInt(this.mCostDiamondNum);
        dest.writeString(this.matchKey);
        dest.writeInt(this.match_type);
    }

    protected ImAccostNotifyBean(Parcel in) {
        mUserID = in.readLong();
        mUserAvatar = in.readString();
        mDiamondNum = in.readInt();
        mCostDiamondNum = in.readInt();
        matchKey = in.readString();
        match_type = in.readInt();
    }

    public static final Parcelable.Creator<ImAccostNotifyBean> CREATOR = new Parcelable.Creator<ImAccostNotifyBean>() {
        @Override
        public ImAccostNotifyBean createFromParcel(Parcel in) {
            return new ImAccostNotifyBean(in);
        }

        @Override
        public ImAccostNotifyBean[] newArray(int size) {
            return new ImAccostNotifyBean[size];
        }
    };
}
