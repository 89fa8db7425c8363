/*
 * Carries a persisted, counted contact notice made of an operation name, the acting user, a
 * message, a time and an extra string. encode and the byte[] constructor exchange these as UTF-8
 * JSON, with the user nested under operation_user. writeToParcel and the Parcel constructor copy
 * them through ParcelUtils in one fixed order. Decoding the user goes through Gson on UserBase,
 * while encoding builds the nested object by hand from its getters, so a change to the user keys
 * must be made in both places.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;
import vchat.common.greendao.user.UserBase;

@Keep
@MessageTag(value = "INVITE_NTF", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImInviteNtfMessageBean extends BaseMessageBean {
    //===常量
    public static final String CONTACT_OPERATION_REQUEST = "Request";//请求加为好友
    public static final String CONTACT_OPERATION_ACCEPT_RESPONSE = "AcceptResponse";//接收好友申请
    public static final String CONTACT_OPERATION_REJECT_RESPONSE = "RejectResponse";//拒绝好友申请
    public static final String CONTACT_OPERATION_DELETE_RESPONSE = "DeleteResponse";//删除好友
    public static final String CONTACT_OPERATION_AUTOADDFRIEND_RESPONSE = "ShareAcceptResponse";//自动成为好友


    //===属性
    /**
     * 操作类型
     */
    private String operation;
    /**
     * 操作者信息
     */
    private UserBase operationUser;
    /**
     * 伴随信息
     */
    private String message;

    /**
     * 时间
     */
    private long inviteTime;
    /**
     * 拓展字段
     */
    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public UserBase getOperationUser() {
        return operationUser;
    }

    public void setOperationUser(UserBase operationUser) {
        this.operationUser = operationUser;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }

    /**
     * Reads in the order writeToParcel writes: operation, user, message, time, then extra.
     */
    public ImInviteNtfMessageBean(Parcel in) {
        this.operation = ParcelUtils.readFromParcel(in);
        this.operationUser = ParcelUtils.readFromParcel(in, UserBase.class);
        this.message = ParcelUtils.readFromParcel(in);
        this.inviteTime = ParcelUtils.readLongFromParcel(in);
        this.extra = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<ImInviteNtfMessageBean> CREATOR = new Parcelable.Creator<ImInviteNtfMessageBean>() {
        @Override
        public ImInviteNtfMessageBean createFromParcel(Parcel source) {
            return new ImInviteNtfMessageBean(source);
        }

        @Override
        public ImInviteNtfMessageBean[] newArray(int size) {
            return new ImInviteNtfMessageBean[size];
        }
    };

    public ImInviteNtfMessageBean(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
            LogUtil.d("jdoe", "" + jsonStr);
        } catch (UnsupportedEncodingException e) {
            RLog.e("ContactNotificationMessage", "UnsupportedEncodingException", e);
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // optString and optLong give an empty string and 0 for missing keys, so operation,
            // message and extra end up empty rather than null.
            setOperation(jsonObj.optString("operation"));
            setInviteTime(jsonObj.optLong("invite_time"));
            // optString on a nested object returns that object's JSON text, which Gson then maps
            // onto UserBase. Without the key, operationUser stays null.
            if (jsonObj.has("operation_user")) {
                this.operationUser =
                        GsonUtil.fromJson(jsonObj.optString("operation_user"), UserBase.class);
            }
            setMessage(jsonObj.optString("message"));
            setExtra(jsonObj.optString("extra"));

        } catch (JSONException e) {
            RLog.e("ContactNotificationMessage", "JSONException " + e.getMessage());
        }
    }


    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            // putOpt skips null values, so a null operation is left out. invite_time is always
            // written, because the long is boxed to a value that is never null.
            jsonObj.putOpt("operation", operation);
            jsonObj.putOpt("invite_time", inviteTime);
            // An empty message or extra is left out, so the byte[] constructor reads it back as an
            // empty string.
            if (!TextUtils.isEmpty(message)) {
                jsonObj.putOpt("message", message);
            }
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObj.putOpt("extra", getExtra());
            }
            // The nested user object is built by hand, with the relation stored under weight. It
            // is attached only after all its fields are written, so a failure here drops the whole
            // user but keeps the rest of the payload.
            if (operationUser != null) {
                JSONObject userJsonObj = new JSONObject();

                try {
                    userJsonObj.put("user_id", operationUser.getUserId());
                    userJsonObj.put("nickname", operationUser.getNickname());
                    userJsonObj.put("avatar", operationUser.getAvatar());
                    userJsonObj.put("ry_id", operationUser.getRyId());
                    userJsonObj.put("sex", operationUser.getSex());
                    userJsonObj.putOpt("weight", operationUser.getRelation());

                    jsonObj.putOpt("operation_user", userJsonObj);
                } catch (JSONException e) {
                    RLog.e("MessageContent", "JSONException " + e.getMessage());
                }
            }
        } catch (JSONException e) {
            RLog.e("ContactNotificationMessage", "JSONException " + e.getMessage());
        }
        LogUtil.d("jdoe", "" + jsonObj);
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("ContactNotificationMessage", "UnsupportedEncodingException", e);
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The order must match the Parcel constructor. The time is boxed to Long so that it pairs
        // with readLongFromParcel.
        ParcelUtils.writeToParcel(dest, operation);
        ParcelUtils.writeToParcel(dest, operationUser);
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, Long.valueOf(inviteTime));
        ParcelUtils.writeToParcel(dest, extra);
    }
}
