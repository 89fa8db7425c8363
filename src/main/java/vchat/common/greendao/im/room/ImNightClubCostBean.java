/*
 * Represents a night-club video cost notification: a room id, the paying user's id and an x_coin
 * amount, all numeric. The byte[] constructor parses them from UTF-8 JSON under keys of the same
 * names, and encode writes all three back. writeToParcel and the Parcel constructor pass them as
 * an int, a long and an int in matching order. Only room_id has a setter, so the other two values
 * come from one of the two decoding constructors.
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
 * The library uses this tag value to route incoming content of this type to this class.
 */
@MessageTag(flag = 3, value = "OBJECT_CLUB_VIDEO_COST_NTF")
@Keep
public class ImNightClubCostBean extends BaseRoomMessageBean {
    public static final Parcelable.Creator<ImNightClubCostBean> CREATOR = new Parcelable.Creator<ImNightClubCostBean>() {
        public ImNightClubCostBean createFromParcel(Parcel parcel) {
            return new ImNightClubCostBean(parcel);
        }

        public ImNightClubCostBean[] newArray(int size) {
            return new ImNightClubCostBean[size];
        }
    };

    long from_user_id;

    int room_id;

    int x_coin;

    public ImNightClubCostBean() {}

    protected ImNightClubCostBean(Parcel parcel) {
        // These reads mirror writeToParcel: the int room id, then the long user id, then the int
        // coin amount.
        this.room_id = parcel.readInt();
        this.from_user_id = parcel.readLong();
        this.x_coin = parcel.readInt();
    }

    public ImNightClubCostBean(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
        }
        // A key that is absent leaves its field at 0. optInt and optLong also give 0 when a value
        // cannot be read as a number, so a malformed amount decodes as 0 rather than failing.
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.has("room_id"))
                this.room_id = jsonObject.optInt("room_id");
            if (jsonObject.has("from_user_id"))
                this.from_user_id = jsonObject.optLong("from_user_id");
            if (jsonObject.has("x_coin"))
                this.x_coin = jsonObject.optInt("x_coin");
        } catch (JSONException jsonException) {
            Logger.e("qchat", jsonException);
        }
    }

    public int describeContents() {
        return 0;
    }

    public byte[] encode() {
        // All three keys are always written, including zeros, because the fields are primitives.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("room_id", this.room_id);
            jsonObject.put("from_user_id", this.from_user_id);
            jsonObject.put("x_coin", this.x_coin);
        } catch (Exception exception) {
            Log.e("JSONException", exception.getMessage());
        }
        try {
            // The JSON text is returned as UTF-8 bytes; if that conversion throws, null is
            // returned instead.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public long getFrom_user_id() {
        return this.from_user_id;
    }

    public int getRoom_id() {
        return this.room_id;
    }

    public int getX_coin() {
        return this.x_coin;
    }

    public void setRoom_id(int roomId) {
        this.room_id = roomId;
    }

    public String toString() {
        return super.toString();
    }

    /**
     * The Parcel constructor expects exactly this int, long, int sequence.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.room_id);
        parcel.writeLong(this.from_user_id);
        parcel.writeInt(this.x_coin);
    }
}
