/*
 * Extends the library BaseResponse with remain_count and match_key, defaulting to 0 and "".
 */
package vchat.common.entity.response

import com.google.gson.annotations.SerializedName
import com.brinotia.deercommon.bean.base.BaseResponse

class MasterMatchResponse : BaseResponse() {
    @SerializedName("remain_count")
    var remainCount = 0

    @SerializedName("match_key")
    var matchKey = ""
}
