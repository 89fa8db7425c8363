/*
 * Result of accepting a friend request: an expired flag and the related user's User record.
 */
package vchat.common.entity.response;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

import vchat.common.greendao.user.User;

public class AcceptFriendResponse extends BaseResponse {

    @SerializedName("expired")
    public boolean expired;

    /**
     * Filled from the "relation_info" key.
     */
    @SerializedName("relation_info")
    public User user;
}
