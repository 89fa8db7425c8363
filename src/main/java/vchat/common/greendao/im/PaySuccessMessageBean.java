/*
 * Carries a payment-success notice with a task-reward flag, a first-purchase marker and a nested
 * PaySuccessInfo object. Decoding reads the top-level keys with org.json and hands the pay_info
 * object to Gson. Encoding reverses this: it serializes the PaySuccessInfo with Gson and reparses
 * it into a JSONObject, so it nests as an object rather than a quoted string. The Parcel form
 * keeps the same three values in a fixed order.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.kevin.core.utils.GsonUtil;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import vchat.common.entity.PaySuccessInfo;
import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(value = "PAY_SUCCESS_NTF", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
@Keep
public class PaySuccessMessageBean extends BaseMessageBean {


    boolean is_task_reward;
    /**
     * Stored as an int; isFirstPay treats only 1 as true, so 0, 2 or any other value reads as not
     * first.
     */
    int is_first_product;
    PaySuccessInfo pay_info;

    public PaySuccessMessageBean() {
    }

    /**
     * Decodes UTF-8 JSON, with each key optional. If pay_info is not a JSON object, getJSONObject
     * throws and the exception is logged. pay_info then stays null, while flags already read keep
     * their values.
     */
    public PaySuccessMessageBean(byte[] srcBytes) {
        String jsonStr = null;
        try {
            jsonStr = new String(srcBytes, "UTF-8");
        } catch (UnsupportedEncodingException ignore) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("is_first_product")) {
                this.is_first_product = jsonObj.optInt("is_first_product");
            }
            if (jsonObj.has("is_task_reward")) {
                this.is_task_reward = jsonObj.optBoolean("is_task_reward");
            }
            if (jsonObj.has("pay_info")) {
                JSONObject payInfo = jsonObj.getJSONObject("pay_info");
                if (payInfo != null)
                    this.pay_info = GsonUtil.fromJson(payInfo.toString(), PaySuccessInfo.class);
            }
        } catch (Exception e) {
            Logger.e("qchat", e);
        }

    }


    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("is_first_product", this.is_first_product);
            jsonObj.put("is_task_reward", this.is_task_reward);
            // A null pay_info leaves the key out, and the decoder's has() check then maps it back
            // to null.
            if (pay_info != null) {
                String info = GsonUtil.toJson(pay_info);
                jsonObj.putOpt("pay_info", new JSONObject(info));
            }
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public PaySuccessInfo getPayInfo() {
        return pay_info;
    }

    public boolean isFirstPay() {
        return is_first_product == 1;
    }

    public boolean isTaskReward() {
        return is_task_reward;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.is_task_reward ? (byte) 1 : (byte) 0);
        dest.writeInt(this.is_first_product);
        dest.writeParcelable(this.pay_info, flags);
    }

    protected PaySuccessMessageBean(Parcel in) {
        this.is_task_reward = in.readByte() != 0;
        this.is_first_product = in.readInt();
        this.pay_info = in.readParcelable(PaySuccessInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<PaySuccessMessageBean> CREATOR = new Parcelable.Creator<PaySuccessMessageBean>() {
        @Override
        public PaySuccessMessageBean createFromParcel(Parcel source) {
            return new PaySuccessMessageBean(source);
        }

        @Override
        public PaySuccessMessageBean[] newArray(int size) {
            return new PaySuccessMessageBean[size];
        }
    };
}
