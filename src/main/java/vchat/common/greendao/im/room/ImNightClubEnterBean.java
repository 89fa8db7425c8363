/*
 * Represents a night-club enter message whose only content is the room id. The id goes to and from
 * a UTF-8 JSON object under room_id through the byte[] constructor and encode, and is carried as a
 * single int through the Parcel constructor and writeToParcel.
 */
package vchat.common.greendao.im.room;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * The library matches incoming content against this tag value to create this class.
 */
@MessageTag(flag = 3, value = "OBJECT_CLUB_ENTER")
@Keep
public class ImNightClubEnterBean extends BaseRoomMessageBean {
    public static final Parcelable.Creator<ImNightClubEnterBean> CREATOR = new Parcelable.Creator<ImNightClubEnterBean>() {
        public ImNightClubEnterBean createFromParcel(Parcel parcel) {
            return new ImNightClubEnterBean(parcel);
        }

        public ImNightClubEnterBean[] newArray(int size) {
            return new ImNightClubEnterBean[size];
        }
    };

    int room_id;

    public ImNightClubEnterBean() {}

    protected ImNightClubEnterBean(Parcel parcel) {
        this.room_id = parcel.readInt();
    }

    public ImNightClubEnterBean(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
        }
        // If the key is absent, or its value is not numeric, room_id stays 0; parse errors are
        // logged and swallowed.
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.has("room_id"))
                this.room_id = jsonObject.optInt("room_id");
        } catch (Exception exception) {
            Logger.e("qchat", exception);
        }
    }

    public int describeContents() {
        return 0;
    }

    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // room_id is always written, so a message with no room set encodes as 0.
            jsonObject.put("room_id", this.room_id);
        } catch (Exception exception) {
            Log.e("JSONException", exception.getMessage());
        }
        try {
            // The JSON text is converted to UTF-8 bytes; null is returned only when that
            // conversion throws.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public int getRoomId() {
        return this.room_id;
    }

    public void setRoom_id(int roomId) {
        this.room_id = roomId;
    }

    public String toString() {
        return super.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.room_id);
    }
}
