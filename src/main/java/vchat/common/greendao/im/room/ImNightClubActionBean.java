/*
 * Represents a night-club action notification carrying a room id, an acting user, an integer
 * action type, a token string and a ry_id string. The byte[] constructor parses UTF-8 JSON with
 * the keys room_id, action_type, ry_id, user and agora_token. encode writes those same keys back,
 * turning the user into a nested object through Gson. writeToParcel and the Parcel constructor
 * copy all five fields in one fixed order. The JSON key for the acting user is "user", while its
 * accessors are getAction_user and setAction_user.
 */
package vchat.common.greendao.im.room;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.kevin.core.utils.GsonUtil;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import vchat.common.entity.RoomUser;

/**
 * The library matches this tag value against incoming content to decide that this class decodes
 * it.
 */
@MessageTag(flag = 3, value = "CLUB_ACTION_NTF")
@Keep
public class ImNightClubActionBean extends BaseRoomMessageBean {
    public static final Parcelable.Creator<ImNightClubActionBean> CREATOR = new Parcelable.Creator<ImNightClubActionBean>() {
        public ImNightClubActionBean createFromParcel(Parcel parcel) {
            return new ImNightClubActionBean(parcel);
        }

        public ImNightClubActionBean[] newArray(int size) {
            return new ImNightClubActionBean[size];
        }
    };

    String agora_token;

    int room_id;

    RoomUser user;

    int action_type;

    String ry_id;

    public ImNightClubActionBean() {}

    protected ImNightClubActionBean(Parcel parcel) {
        // The reads follow writeToParcel exactly: int room id, user parcelable, int action type,
        // then the two strings.
        this.room_id = parcel.readInt();
        this.user = (RoomUser) parcel.readParcelable(RoomUser.class.getClassLoader());
        this.action_type = parcel.readInt();
        this.agora_token = parcel.readString();
        this.ry_id = parcel.readString();
    }

    public ImNightClubActionBean(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
        }
        // A field is taken only when its key exists, so absent keys keep 0 or null. user is parsed
        // before agora_token, so if the user value is not an object the token is left unread. The
        // exception is logged, and the fields set before it are kept.
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.has("room_id"))
                this.room_id = jsonObject.optInt("room_id");
            if (jsonObject.has("action_type"))
                this.action_type = jsonObject.optInt("action_type");
            if (jsonObject.has("ry_id"))
                this.ry_id = jsonObject.optString("ry_id");
            if (jsonObject.has("user")) {
                JSONObject userObject = jsonObject.getJSONObject("user");
                if (userObject != null)
                    this.user = GsonUtil.fromJson(userObject.toString(), RoomUser.class);
            }
            if (jsonObject.has("agora_token"))
                this.agora_token = jsonObject.optString("agora_token");
        } catch (Exception exception) {
            Logger.e("qchat", exception);
        }
    }

    public int describeContents() {
        return 0;
    }

    public byte[] encode() {
        // Android's JSONObject.put drops the key when the value is null, so a null agora_token or
        // ry_id leaves that key out of the output. The user key is likewise written only when the
        // user is set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("room_id", this.room_id);
            if (this.user != null) {
                String str = GsonUtil.toJson(this.user);
                jsonObject.putOpt("user", new JSONObject(str));
            }
            jsonObject.put("action_type", this.action_type);
            jsonObject.put("agora_token", this.agora_token);
            jsonObject.put("ry_id", this.ry_id);
        } catch (Exception exception) {
            Log.e("JSONException", exception.getMessage());
        }
        try {
            // The JSON text becomes UTF-8 bytes; null comes back only if that step throws.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public int getAction_type() {
        return this.action_type;
    }

    public RoomUser getAction_user() {
        return this.user;
    }

    public int getRoom_id() {
        return this.room_id;
    }

    public void setAction_type(int actionType) {
        this.action_type = actionType;
    }

    public void setAction_user(RoomUser user) {
        this.user = user;
    }

    public void setRoom_id(int roomId) {
        this.room_id = roomId;
    }

    public String toString() {
        return super.toString();
    }

    /**
     * The Parcel constructor reads these five values in this same order, so both methods must
     * change together.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.room_id);
        parcel.writeParcelable(this.user, flags);
        parcel.writeInt(this.action_type);
        parcel.writeString(this.agora_token);
        parcel.writeString(this.ry_id);
    }
}
