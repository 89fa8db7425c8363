/*
 * Carries an online-status notice as a RongCloud message content in two forms. encode() writes
 * status and the user as a UTF-8 JSON object, and the byte[] constructor reads that JSON back.
 * writeToParcel, the Parcel constructor and CREATOR copy the same two fields between components.
 * In both forms the user travels as Gson JSON text, so the JSON keys and the parcel read order
 * must each stay in step with their writer.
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

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.entity.OnlineUser;

/**
 * An active user went online or offline (status), posted as OnlineUserStatusEvent.
 */
@Keep
@MessageTag(value = "ONLINE_USER_NTF", flag = MessageTag.NONE)
public class ImOnlineUserBean extends BaseRoomMessageBean {

    public int status;

    public OnlineUser user;

    public ImOnlineUserBean() {
    }

    @Override
    public String toString() {
        // Prints only the user's id, or 0 when user is null, never the whole user object.
        return "ImOnlineUserBean{status=" + status + ", user=" + (user != null ? user.getUserId() : 0) + '}';
    }

    public int getStatus() {
        return status;
    }

    public OnlineUser getUser() {
        return user;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // status is always written, even when 0; user is added only when set, so a bean with
            // no user encodes as {"status":N} alone.
            jsonObject.put("status", status);
            if (user != null) {
                // The user goes through Gson to JSON text and back into a JSONObject so it nests
                // as an object rather than a quoted string; a JSONException here still leaves
                // status in the encoded output.
                jsonObject.putOpt("user", new JSONObject(GsonUtil.toJson(user)));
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
    public ImOnlineUserBean(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("status")) {
                this.status = jsonObject.optInt("status");
            }
            if (jsonObject.has("user")) {
                this.user = GsonUtil.fromJson(jsonObject.getJSONObject("user").toString(), OnlineUser.class);
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    protected ImOnlineUserBean(Parcel in) {
        // Reads in the order writeToParcel writes: the int status first, then the user's JSON
        // string, where a null string stands for no user.
        this.status = in.readInt();
        String userJson = in.readString();
        this.user = userJson == null ? null : GsonUtil.fromJson(userJson, OnlineUser.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(user == null ? null : GsonUtil.toJson(user));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImOnlineUserBean> CREATOR = new Parcelable.Creator<ImOnlineUserBean>() {
        @Override
        public ImOnlineUserBean createFromParcel(Parcel source) {
            return new ImOnlineUserBean(source);
        }

        @Override
        public ImOnlineUserBean[] newArray(int size) {
            return new ImOnlineUserBean[size];
        }
    };
}
