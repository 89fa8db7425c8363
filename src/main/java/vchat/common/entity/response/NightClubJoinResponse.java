/*
 * Holds a join result, the visitor_timeout value and visitor_info record, with setters for filling
 * it by hand.
 */
package vchat.common.entity.response;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

import vchat.common.entity.RoomUser;

public class NightClubJoinResponse extends BaseResponse {

    /**
     * The field name differs from its key visitor_timeout; no unit conversion happens here.
     */
    @SerializedName("visitor_timeout")
    long joinTime;

    @SerializedName("visitor_info")
    RoomUser user;

    public long getJoinTime() {
        return joinTime;
    }

    public RoomUser getUser() {
        return user;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setUser(RoomUser user) {
        this.user = user;
    }

}
