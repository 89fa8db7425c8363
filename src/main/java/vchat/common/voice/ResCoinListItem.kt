/*
 * One coin-list entry from JSON: a User record with that user's cost and rank.
 */
package vchat.common.voice

import com.google.gson.annotations.SerializedName
import vchat.common.greendao.user.User

data class ResCoinListItem(
    @SerializedName("user_info") val user_info: User,
    @SerializedName("cost") val cost: Int,
    @SerializedName("rank") val rank: Int
)
