/*
 * Friend-request result holding a single int read from the "weight" key.
 */
package vchat.common.entity.response;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

public class ApplyFriendResponse extends BaseResponse {

    @SerializedName("weight")
    public int weight;

    /**
     * An explicit public no-arg constructor that leaves weight at 0.
     */
    public ApplyFriendResponse() {
    }
}
