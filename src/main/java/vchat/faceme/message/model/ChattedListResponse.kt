/*
 * Gson model for the chatted-list reply, adding a "list" of ChattedItem to the shared BaseResponse
 * fields.
 */
package vchat.faceme.message.model

import com.google.gson.annotations.SerializedName
import com.brinotia.deercommon.bean.base.BaseResponse

import vchat.common.entity.response.ChattedItem

class ChattedListResponse : BaseResponse() {

    @SerializedName("list")
    var list: List<ChattedItem> = mutableListOf()
}
