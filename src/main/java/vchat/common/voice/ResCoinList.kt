/*
 * Gson model of a coin ranking list: ranked entries plus total cost, change rate and the number of
 * paying users.
 */
package vchat.common.voice

import com.google.gson.annotations.SerializedName

data class ResCoinList(
    @SerializedName("users") val users: List<ResCoinListItem>,
    @SerializedName("total_cost") val total_cost: Long,
    @SerializedName("change_rate") val change_rate: Float,
    @SerializedName("total_cost_user_num") val total_cost_user_num: Int
)
