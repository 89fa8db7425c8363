/*
 * Gson response describing a user's new-user state, free-chance display and call counts. It is
 * Serializable so it can be passed whole. Each int flag is read through a boolean getter that is
 * true only for the value 1.
 */
package vchat.common.entity.response;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

import java.io.Serializable;

public class UserNewInfo extends BaseResponse implements Serializable {
    @SerializedName("request_interval")
    public int requestInterval;

    @SerializedName("is_new")
    public int isNew;

    @SerializedName("free_chance_show")
    public int freeChanceShow;

    @SerializedName("show_match_dialog")
    public int showMatchDialog;

    @SerializedName("new_user_txt")
    public String newUserTxt;

    @SerializedName("show_times")
    public int showTimes;

    @SerializedName("video_times")
    public int videoTimes;

    @SerializedName("voice_times")
    public int voiceTimes;

    @SerializedName("show_shutoff_button")
    public int showShutOffButton;

    /**
     * Any value other than 1, including 0 or an absent key, reads as false here and in the getters
     * below.
     */
    public boolean getIsNew() {
        return isNew == 1;
    }

    public boolean hasFreeChance() {
        return freeChanceShow == 1;
    }

    public boolean showMatchDialog() {
        return showMatchDialog == 1;
    }

    public boolean showShutOffButton() {
        return showShutOffButton == 1;
    }
}
