/*
 * Gson response extending BaseResponse with a free-chance display flag and its accompanying text.
 */
package vchat.common.entity

import com.google.gson.annotations.SerializedName
import com.brinotia.deercommon.bean.base.BaseResponse

class FreeChanceCheck(@SerializedName("free_chance_show") var free_chance_show: Int, @SerializedName("free_text") var free_text: String) : BaseResponse()
