/*
 * Announces a registration, carrying one UserBase under "register_user"; the REGISTER_NTF tag
 * flags the message as counted. encode writes a nested JSON object from selected UserBase getters.
 * The byte constructor hands that nested object to Gson to rebuild a UserBase, and the Parcel form
 * passes the whole UserBase through ParcelUtils.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.kevin.core.utils.GsonUtil;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;
import vchat.common.greendao.user.UserBase;

@MessageTag(value = "REGISTER_NTF", flag = MessageTag.ISCOUNTED)
@Keep
public class ImAddressUserRegisterNtfBean extends BaseMessageBean {
    private UserBase registerUser;

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        // With no registerUser the payload is just "{}", and decoding that leaves registerUser
        // null.
        if (registerUser != null) {
            JSONObject subObj = new JSONObject();
            try {
                subObj.put("user_id", registerUser.getUserId());
                subObj.put("nickname", registerUser.getNickname());
                subObj.put("avatar", registerUser.getAvatar());
                subObj.put("ry_id", registerUser.getRyId());
                subObj.put("sex", registerUser.getSex());
                // The "weight" key is filled from getRelation().
                subObj.put("weight", registerUser.getRelation());
                // A JSONException on any earlier put skips this line, so register_user is dropped
                // and the payload becomes "{}".
                jsonObject.putOpt("register_user", subObj);
            } catch (JSONException e) {
                RLog.e("ImAddressUserRegisterNtfBean", "JSONException " + e.getMessage());
            }
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("ImAddressUserRegisterNtfBean", "UnsupportedEncodingException", e);
        }
        return null;
    }

    public ImAddressUserRegisterNtfBean(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("ImAddressUserRegisterNtfBean", "UnsupportedEncodingException", e);
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("register_user")) {
                // optString turns the nested object back into its JSON text, which Gson then maps
                // onto UserBase.
                registerUser = GsonUtil.fromJson(jsonObject.optString("register_user"), UserBase.class);
            }
        } catch (JSONException e) {
            RLog.e("ImAddressUserRegisterNtfBean", "JSONException " + e.getMessage());
        }
    }

    public UserBase getRegisterUser() {
        return registerUser;
    }

    public void setRegisterUser(UserBase registerUser) {
        this.registerUser = registerUser;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads this back with ParcelUtils.readFromParcel and the same
        // UserBase class.
        ParcelUtils.writeToParcel(dest, registerUser);
    }

    public ImAddressUserRegisterNtfBean(Parcel in) {
        registerUser = ParcelUtils.readFromParcel(in, UserBase.class);
    }

    public static final Parcelable.Creator<ImAddressUserRegisterNtfBean> CREATOR = new Parcelable.Creator<ImAddressUserRegisterNtfBean>() {
        @Override
        public ImAddressUserRegisterNtfBean createFromParcel(Parcel source) {
            return new ImAddressUserRegisterNtfBean(source);
        }

        @Override
        public ImAddressUserRegisterNtfBean[] newArray(int size) {
            return new ImAddressUserRegisterNtfBean[size];
        }
    };
}
