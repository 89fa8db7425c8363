/*
 * Bean that holds a message type integer and a tip text. encode serializes both as JSON in UTF-8
 * bytes, and getEncodeObj returns the same JSONObject directly. The String constructor parses such
 * JSON back. The two fields are also written to and read from a Parcel in a fixed order.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

public class ImExtraBean extends BaseMessageBean {

    //消息类型
    private int msg_type;
    private String tip_msg;

    public ImExtraBean() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();

        try {
            // A failing put is only logged, and encoding continues with the keys already present.
            jsonObject.put("msg_type", this.msg_type);
            // tip_msg is null unless parsed from JSON; org.json drops a key put with a null value,
            // so the output then carries only msg_type.
            jsonObject.put("tip_msg", this.tip_msg);
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the same two keys as encode but returns the object instead of bytes, with no null
     * result on failure.
     */
    public JSONObject getEncodeObj() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("msg_type", this.msg_type);
            jsonObject.put("tip_msg", this.tip_msg);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return jsonObject;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getTip_msg() {
        return tip_msg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Type is written before text; the Parcel constructor must read in this same order or the
        // fields mismatch.
        ParcelUtils.writeToParcel(dest, this.msg_type);
        ParcelUtils.writeToParcel(dest, this.tip_msg);
    }

    /**
     * Each key is read only if present, so a missing key leaves msg_type at 0 and tip_msg null;
     * malformed JSON is logged and both stay at those defaults.
     */
    public ImExtraBean(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);

            if (jsonObject.has("msg_type")) {
                this.msg_type = jsonObject.optInt("msg_type");
            }

            if (jsonObject.has("tip_msg")) {
                this.tip_msg = jsonObject.optString("tip_msg");
            }
        } catch (Exception e) {
            Logger.e("qchat", e);
        }
    }

    protected ImExtraBean(Parcel in) {
        this.msg_type = ParcelUtils.readIntFromParcel(in);
        this.tip_msg = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<ImExtraBean> CREATOR = new Parcelable.Creator<ImExtraBean>() {
        @Override
        public ImExtraBean createFromParcel(Parcel source) {
            return new ImExtraBean(source);
        }

        @Override
        public ImExtraBean[] newArray(int size) {
            return new ImExtraBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
