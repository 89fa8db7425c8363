/*
 * Carries match settings read from a response, with JSON keys that differ from the field names.
 * The class has only getters and no setters, so the values come from deserialization, and any key
 * missing from the JSON leaves its field at 0 or null.
 */
package vchat.common.entity.matchvideo;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

public class MatchConfig extends BaseResponse {

    @SerializedName("billing_begin_time")
    int chargeStartTime;

    @SerializedName("video_match_cost")
    int matchCost;

    /**
     * The name filterCose stands as written; the getter getFilterCose follows it.
     */
    @SerializedName("filter_cost")
    int filterCose;

    @SerializedName("matching_tips")
    String[] matchingTips;

    /**
     * Filled from the "today_free_match" key, not from a key named after the field.
     */
    @SerializedName("today_free_match")
    int leftMatchCounts;

    public int getChargeStartTime() {
        return chargeStartTime;
    }

    public int getFilterCose() {
        return filterCose;
    }

    public int getLeftMatchCounts() {
        return leftMatchCounts;
    }

    public int getMatchCost() {
        return matchCost;
    }

    public String[] getMatchingTips() {
        return matchingTips;
    }
}
