/*
 * Gson-mapped reply to a call permission check, where reason_type drives three yes/no checks
 * callers use to classify the result.
 */
package vchat.common.entity

import com.google.gson.annotations.SerializedName
import com.brinotia.deercommon.bean.base.BaseResponse
import vchat.common.manager.UserManager

class CallPermissionCheck : BaseResponse() {

    //reason_type
    //    2.not_online 4.verify_unapproved

    //是否显示获取聊天机会类型的弹窗
    fun checkShowAccostChanceDialog(): Boolean {
        // True only when a current user exists, reports isMcnUser(), and reasonType is 5; a null
        // user gives false.
        return UserManager.getInstance().userInfo?.isMcnUser() == true && reasonType == 5
    }

    fun isNotOnline(): Boolean {
        return reasonType == 2
    }

    fun isVerifyUnApproved(): Boolean {
        return reasonType == 4
    }

    @SerializedName("call_permission")
    var callPermission = 0

    @SerializedName("free_chance_show")
    var freeChance = 0

    @SerializedName("reason_type")
    var reasonType = 0

    @SerializedName("message")
    var message = ""

    @SerializedName("free_text")
    var freeText = ""
}
