/*
 * Builds the tip that shows diamonds consumed and bonus messages granted, convertible to UTF-8
 * JSON bytes and to a Parcel. obtain sets both counts. The byte constructor handles the two keys
 * differently when they are missing.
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

/**
 * "消耗xxxx钻石,获得xx消息"状态提示
 */
@MessageTag(value = "BONUS_DIAMOND_TIP", flag = MessageTag.ISCOUNTED)
@Keep
public class ImBonusDiamondTipBean extends BaseMessageBean {

    /**
     * 消耗钻石数
     */
    public long consume_diamond = 2;

    /**
     * 赠送消息数
     */
    public int bonus_msg_num = 3;

    /**
     * Overrides both field initialisers (2 and 3) with the given counts.
     */
    public static ImBonusDiamondTipBean obtain(long consume_diamond, int bonus_msg_num) {
        ImBonusDiamondTipBean msg = new ImBonusDiamondTipBean();
        msg.consume_diamond = consume_diamond;
        msg.bonus_msg_num = bonus_msg_num;
        return msg;
    }

    /**
     * Both values are numbers, so the JSON always contains both keys.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("consume_diamond", consume_diamond);
            jsonObj.put("bonus_msg_num", bonus_msg_num);
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ParcelUtils writes the long first and the int second, matching the typed reads in the
        // Parcel constructor.
        ParcelUtils.writeToParcel(dest, consume_diamond);
        ParcelUtils.writeToParcel(dest, bonus_msg_num);
    }

    public ImBonusDiamondTipBean() {
    }

    public ImBonusDiamondTipBean(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }
        try {
            JSONObject jsonObj = new JSONObject(str);
            // consume_diamond keeps its default 2 when the key is missing, but bonus_msg_num is
            // read unconditionally and becomes 0. For example, {"consume_diamond":50} decodes to
            // 50 and 0, and {} decodes to 2 and 0.
            if (jsonObj.has("consume_diamond")) {
                consume_diamond = jsonObj.optLong("consume_diamond");
            }
            bonus_msg_num = jsonObj.optInt("bonus_msg_num");
        } catch (Exception e) {
            // Malformed JSON is logged here and leaves the initial values 2 and 3.
            Logger.e("qchat", e);
        }

    }

    protected ImBonusDiamondTipBean(Parcel in) {
        this.consume_diamond = ParcelUtils.readLongFromParcel(in);
        this.bonus_msg_num = ParcelUtils.readIntFromParcel(in);
    }

    public static final Parcelable.Creator<ImBonusDiamondTipBean> CREATOR = new Parcelable.Creator<ImBonusDiamondTipBean>() {
        @Override
        public ImBonusDiamondTipBean createFromParcel(Parcel source) {
            return new ImBonusDiamondTipBean(source);
        }

        @Override
        public ImBonusDiamondTipBean[] newArray(int size) {
            return new ImBonusDiamondTipBean[size];
        }
    };
}
