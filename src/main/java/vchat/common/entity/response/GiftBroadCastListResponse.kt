package vchat.common.entity.response

import com.brinotia.deercommon.bean.base.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The gift broadcasts rolled on the home pages (/matche/message/messageApi/GetLoopGiftList), with
 * the text of the roll.
 */
class GiftBroadCastListResponse : BaseResponse() {

    @SerializedName("list")
    var list: ArrayList<GiftBroadCast>? = null

    @SerializedName("roll_content")
    var rollContent = ""
}
