/*
 * Gson model for the intimacy-list reply; "list" starts as an empty mutable list when the reply
 * has no list.
 */
package vchat.faceme.message.model

import com.google.gson.annotations.SerializedName
import com.brinotia.deercommon.bean.base.BaseResponse

import vchat.common.entity.response.UserIntimateDegree

class UserIntimateDegreeListResponse : BaseResponse() {

    @SerializedName("list")
    var list: MutableList<UserIntimateDegree> = mutableListOf()
}
