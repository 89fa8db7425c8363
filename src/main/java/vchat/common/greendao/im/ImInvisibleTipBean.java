/*
 * Carries a hidden tip as a data string plus a tip type from a one-value enum. encode and the
 * byte[] constructor exchange them as UTF-8 JSON under data and tip_type. writeToParcel and the
 * Parcel constructor write the type's int first, then data. Both directions map the stored int
 * back to the enum through setValue.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@Keep
@MessageTag(value = "INVISIBLE_TIP", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImInvisibleTipBean extends BaseMessageBean {
    public String data;
    public ImInvisibleTipType tipType;

    public enum ImInvisibleTipType {
        SAY_HELLO(1);
        /**
         * This initializer is always overwritten by the constructor argument.
         */
        private int value = 1;

        ImInvisibleTipType(int value) {
            this.value = value;
        }

        /**
         * Searches the constants one by one. An unknown number, such as 0, falls back to
         * SAY_HELLO.
         */
        public static ImInvisibleTipType setValue(int value) {
            for (ImInvisibleTipType imInvisibleTipType : ImInvisibleTipType.values()) {
                if (value == imInvisibleTipType.getValue()) {
                    return imInvisibleTipType;
                }
            }
            return SAY_HELLO;
        }

        public int getValue() {
            return value;
        }
    }

    public ImInvisibleTipBean() {
    }

    /**
     * Fills both fields directly. encode and writeToParcel call tipType.getValue(), so tipType
     * must be set before either of them runs.
     */
    public static ImInvisibleTipBean obtain(String data, ImInvisibleTipType tipType) {
        ImInvisibleTipBean bean = new ImInvisibleTipBean();
        bean.data = data;
        bean.tipType = tipType;
        return bean;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("data", data);
            jsonObject.put("tip_type", tipType.getValue());
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the type's int before data, which is the order the Parcel constructor reads them.
        ParcelUtils.writeToParcel(dest, Integer.valueOf(tipType.getValue()));
        ParcelUtils.writeToParcel(dest, data);
    }

    public ImInvisibleTipBean(byte[] data) {
        JSONObject jsonObject;
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("data")) {
                this.data = jsonObject.optString("data");
            }
            // optInt gives 0 when tip_type is missing, and setValue maps 0 to SAY_HELLO, so
            // tipType is set whenever the JSON parses.
            this.tipType = ImInvisibleTipType.setValue(jsonObject.optInt("tip_type"));
        } catch (Exception e) {
            Logger.e("qchat", e);
        }
    }

    protected ImInvisibleTipBean(Parcel in) {
        this.tipType = ImInvisibleTipType.setValue(ParcelUtils.readIntFromParcel(in));
        this.data = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<ImInvisibleTipBean> CREATOR = new Parcelable.Creator<ImInvisibleTipBean>() {
        @Override
        public ImInvisibleTipBean createFromParcel(Parcel source) {
            return new ImInvisibleTipBean(source);
        }

        @Override
        public ImInvisibleTipBean[] newArray(int size) {
            return new ImInvisibleTipBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
