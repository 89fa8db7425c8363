/*
 * Carries the ids listed under member_ids as a public list of Long values.
 */
package vchat.common.entity.response;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.List;

public class RemoveMemberResponse extends BaseResponse {
    @SerializedName("member_ids")
    public List<Long> memberIds;
}
