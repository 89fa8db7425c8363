/*
 * Gson fills this paid-user list from JSON: the online users, the remaining accost count and the
 * remaining cold time.
 */
package vchat.common.entity.response

import com.google.gson.annotations.SerializedName
import vchat.common.entity.OnlineUser

data class PaidUserListBean(
        @SerializedName("list")
        val list: List<OnlineUser>,
        @SerializedName("remain_accost_times")
        var remain_accost_times: Int,
        @SerializedName("remain_cold_time")
        var remain_cold_time: Long
)
