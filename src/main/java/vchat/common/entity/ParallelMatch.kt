/*
 * Extends BaseResponse with one match_key string, which stays empty when absent.
 */
package vchat.common.entity

import com.google.gson.annotations.SerializedName
import com.brinotia.deercommon.bean.base.BaseResponse

class ParallelMatch() : BaseResponse() {
    @SerializedName("match_key")
    var matchKey: String = ""
}
