package vchat.common.entity;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Limits of a free call: longest duration and when the countdown starts (seconds).
 */
public class FreeChanceResponse extends BaseResponse {

    @SerializedName("max_call_duration")
    private int maxCallDuration;

    @SerializedName("countdown_time")
    private int countdownTime;

    public int getMaxCallDuration() {
        return maxCallDuration;
    }

    public int getCountdownTime() {
        return countdownTime;
    }
}
