/*
 * Carries a parallel-match notice of two fields, type and user_id, in two forms. encode() and the
 * byte[] constructor map them to and from a UTF-8 JSON object, and writeToParcel with the Parcel
 * constructor and CREATOR copy them as an int and a long.
 */
package vchat.common.greendao.im.room;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parallel match state for one user, posted as ParallelMatchEvent.
 */
@Keep
@MessageTag(value = "PARALLEL_MATCH_NTF", flag = MessageTag.NONE)
public class ImParallelMatchBean extends BaseRoomMessageBean {

    public int type;

    public long user_id;

    public ImParallelMatchBean() {
    }

    public int getType() {
        return type;
    }

    public long getUser_id() {
        return user_id;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both fields are always written, so type 2 for user 15 encodes as
            // {"type":2,"user_id":15}; a zero value is written as 0, not left out.
            jsonObject.put("type", type);
            jsonObject.put("user_id", user_id);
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
    public ImParallelMatchBean(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("type")) {
                // optInt gives 0 when the key holds something that is not a number, so that case
                // cannot be told apart from a missing type.
                this.type = jsonObject.optInt("type");
            }
            if (jsonObject.has("user_id")) {
                // optLong keeps the full 64-bit id; a key that is present but not numeric gives 0.
                this.user_id = jsonObject.optLong("user_id");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    protected ImParallelMatchBean(Parcel in) {
        // Must read in the same order writeToParcel writes: the int type first, then the long
        // user_id.
        this.type = in.readInt();
        this.user_id = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeLong(user_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImParallelMatchBean> CREATOR = new Parcelable.Creator<ImParallelMatchBean>() {
        @Override
        public ImParallelMatchBean createFromParcel(Parcel source) {
            return new ImParallelMatchBean(source);
        }

        @Override
        public ImParallelMatchBean[] newArray(int size) {
            return new ImParallelMatchBean[size];
        }
    };
}
