/*
 * Carries a VERIFICATION_NTF message, stored and counted as unread, holding one int
 * verification_type. encode() writes it as JSON under the same key, the byte[] constructor reads
 * it back and keeps 0 when it is absent, and the Parcel pair copies the int directly. toString
 * prints only that type.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * Result of a verification (types 1 to 3 refresh the user info).
 */
@Keep
@MessageTag(value = "VERIFICATION_NTF", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImVerificationNtfMessage extends BaseMessageBean {

    /**
     * 0 when the key is missing or the JSON could not be parsed; a non-numeric value also reads as
     * 0 through optInt.
     */
    public int verification_type;

    public ImVerificationNtfMessage() {
    }

    public int getVerification_type() {
        return verification_type;
    }

    @Override
    public String toString() {
        // Produces, for example, ImVerificationNtfMessage{verification_type=2}.
        return "ImVerificationNtfMessage{verification_type=" + verification_type + '}';
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("verification_type", verification_type);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 is reported unsupported; the caller then gets null instead of
        // bytes.
        return null;
    }

    /**
     * Missing keys keep their defaults; a parse error is logged and keeps the fields read before it.
     */
    public ImVerificationNtfMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("verification_type")) {
                this.verification_type = jsonObject.optInt("verification_type");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }

    /**
     * Reads the one int writeToParcel writes.
     */
    protected ImVerificationNtfMessage(Parcel in) {
        this.verification_type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(verification_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImVerificationNtfMessage> CREATOR = new Parcelable.Creator<ImVerificationNtfMessage>() {
        @Override
        public ImVerificationNtfMessage createFromParcel(Parcel source) {
            return new ImVerificationNtfMessage(source);
        }

        @Override
        public ImVerificationNtfMessage[] newArray(int size) {
            return new ImVerificationNtfMessage[size];
        }
    };
}
