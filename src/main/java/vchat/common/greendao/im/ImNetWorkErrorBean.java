/*
 * Carries a network-error notice with one text field. It is created through obtain, encoded as
 * UTF-8 JSON under the net_work_content key, and moved through Parcels with ParcelUtils on both
 * sides.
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

@MessageTag(flag = 3, value = "NET_WORK_ERROR")
@Keep
public class ImNetWorkErrorBean extends BaseMessageBean {

    /**
     * Starts as empty text, so a bean that is never set encodes the key with an empty value. A
     * null value would instead be dropped from the JSON by put.
     */
    public String net_work_content = "";

    public ImNetWorkErrorBean() {
    }

    /**
     * Sets the content directly; passing null replaces the empty default.
     */
    public static ImNetWorkErrorBean obtain(String net_work_content) {
        ImNetWorkErrorBean imNetWorkErrorBean = new ImNetWorkErrorBean();
        imNetWorkErrorBean.net_work_content = net_work_content;
        return imNetWorkErrorBean;
    }

    /**
     * Returns null only if converting the JSON text to UTF-8 bytes fails; the JSON itself always
     * has at least the braces.
     */
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("net_work_content", net_work_content);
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

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May
     *              be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Written with ParcelUtils, and read back with the matching ParcelUtils call in the Parcel
        // constructor.
        ParcelUtils.writeToParcel(dest, net_work_content);
    }

    /**
     * A missing key keeps the empty-text default. Any exception, including bad JSON, is logged and
     * leaves the field unchanged.
     */
    public ImNetWorkErrorBean(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("net_work_content")) {
                this.net_work_content = jsonObject.optString("net_work_content");
            }
        } catch (Exception e) {
            Logger.e("qchat", e);
        }
    }

    protected ImNetWorkErrorBean(Parcel in) {
        this.net_work_content = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImNetWorkErrorBean> CREATOR = new Parcelable.Creator<ImNetWorkErrorBean>() {
        @Override
        public ImNetWorkErrorBean createFromParcel(Parcel source) {
            return new ImNetWorkErrorBean(source);
        }

        @Override
        public ImNetWorkErrorBean[] newArray(int size) {
            return new ImNetWorkErrorBean[size];
        }
    };
}
