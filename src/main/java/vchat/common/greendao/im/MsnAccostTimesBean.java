/*
 * Carries two counters, a remaining count and a remaining time, for a message the RongCloud layer
 * delivers without counting or storing it. The byte constructor reads them from UTF-8 JSON, and
 * getEncodeObj writes the same keys back for encode. writeToParcel and the Parcel constructor move
 * them as an int followed by a long.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(value = "MCN_ACCOST_TIMES_NTF", flag = MessageTag.NONE)
@Keep
public class MsnAccostTimesBean extends BaseMessageBean {

    private static final String TAG = "MsnAccostTimesBean";
    @SerializedName("remain_accost_times")
    public int remain_accost_times;
    @SerializedName("remain_cold_time")
    public long remain_cold_time;

    public static final Parcelable.Creator<MsnAccostTimesBean> CREATOR = new Parcelable.Creator<MsnAccostTimesBean>() {
        @Override
        public MsnAccostTimesBean createFromParcel(Parcel source) {
            return new MsnAccostTimesBean(source);
        }

        @Override
        public MsnAccostTimesBean[] newArray(int size) {
            return new MsnAccostTimesBean[size];
        }
    };

    public MsnAccostTimesBean() {
    }

    /**
     * Each key is optional and stays at 0 when absent. Any exception is discarded without logging,
     * so a malformed payload yields zeros, or just remain_accost_times if it was read before the
     * failure.
     */
    public MsnAccostTimesBean(byte[] srcBytes) {
        try {
            String jsonStr = new String(srcBytes, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("remain_accost_times")) {
                this.remain_accost_times = jsonObject.optInt("remain_accost_times");
            }
            if (jsonObject.has("remain_cold_time"))
                this.remain_cold_time = jsonObject.optLong("remain_cold_time");

        } catch (Exception e) {
        }
    }

    /**
     * Logs the error and returns null when building the JSON throws.
     */
    @Override
    public byte[] encode() {
        try {
            return getEncodeObj().toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.e(TAG, "encode() Error: ", e);
            return null;
        }
    }

    /**
     * Builds both keys and lets a JSONException propagate, which encode turns into a null result.
     */
    public JSONObject getEncodeObj() throws JSONException {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("remain_accost_times", this.remain_accost_times);
        jsonObj.put("remain_cold_time", this.remain_cold_time);
        return jsonObj;
    }

    @Override
    public String toString() {
        return "ImAccostNotifyBean{"
                + "remain_accost_times='" + remain_accost_times + '\''
                + ", remain_cold_time=" + remain_cold_time
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The int-then-long order must match the Parcel constructor; swapping them would misread both
     * values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.remain_accost_times);
        dest.writeLong(this.remain_cold_time);
    }

    protected MsnAccostTimesBean(Parcel in) {
        this.remain_accost_times = in.readInt();
        this.remain_cold_time = in.readLong();
    }

}
