/*
 * Carries a list of per-module reward counts as a REWARD_COUNT_NTF message. The list travels under
 * the JSON key data as an array of objects: encode() serialises it with GsonUtil, and the byte[]
 * constructor turns the array back into Item objects through a Gson TypeToken. For Parcel
 * transport the same list is flattened to a single JSON string, with a null list kept as null.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.kevin.core.utils.GsonUtil;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * New reward counts per module (module_type 1 newbie, 2 nearby).
 */
@Keep
@MessageTag(value = "REWARD_COUNT_NTF", flag = MessageTag.NONE)
public class ImRewardCountNtf extends BaseMessageBean {

    /**
     * Null when the message had no data key or its value could not be read as an array.
     */
    public List<Item> data;

    public ImRewardCountNtf() {
    }

    public List<Item> getData() {
        return data;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (data != null) {
                // The Gson output is reparsed into a JSONArray so it nests as a real array rather
                // than as one quoted string; putOpt skips the key when data is null.
                jsonObject.putOpt("data", new org.json.JSONArray(GsonUtil.toJson(data)));
            }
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
    public ImRewardCountNtf(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("data")) {
                // getJSONArray throws JSONException when data is not an array, which lands in the
                // catch below and leaves data null. The anonymous TypeToken subclass keeps the
                // List<Item> element type, so Gson builds Item objects.
                this.data = (List<Item>) GsonUtil.fromJsonWithType(jsonObject.getJSONArray("data").toString(),
                        new TypeToken<List<Item>>() {
                        }.getType());
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    protected ImRewardCountNtf(Parcel in) {
        // Reads the one string writeToParcel wrote; a null string maps back to a null list.
        String dataJson = in.readString();
        this.data = dataJson == null ? null : (List<Item>) GsonUtil.fromJsonWithType(dataJson,
                new TypeToken<List<Item>>() {
                }.getType());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data == null ? null : GsonUtil.toJson(data));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImRewardCountNtf> CREATOR = new Parcelable.Creator<ImRewardCountNtf>() {
        @Override
        public ImRewardCountNtf createFromParcel(Parcel source) {
            return new ImRewardCountNtf(source);
        }

        @Override
        public ImRewardCountNtf[] newArray(int size) {
            return new ImRewardCountNtf[size];
        }
    };

    /**
     * Fields are filled only through Gson from keys named module_type and reward_count; the class
     * has no setters.
     */
    public static class Item {
        private int module_type;
        private int reward_count;

        public int getModule_type() {
            return module_type;
        }

        public int getReward_count() {
            return reward_count;
        }
    }
}
