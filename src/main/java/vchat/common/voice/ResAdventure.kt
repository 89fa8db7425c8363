/*
 * Gson model of one adventure round: its question, answering users with their seats, gift,
 * starting user and expiry time. The icon is private, so only the generated equals, hashCode,
 * toString and copy use it.
 */
package vchat.common.voice

import com.google.gson.annotations.SerializedName
import vchat.common.entity.GiftBean

data class ResAdventure(
    @SerializedName("name") val name: String,
    @SerializedName("icon") private val icon: String,
    @SerializedName("answer_user_ids") val answer_user_ids: List<ResAdventureSeat>,
    @SerializedName("question") val question: RoomGameConfig.AdventureConfig.Question,
    @SerializedName("expire_timestamp") val expire_timestamp: Long,
    @SerializedName("gift") val gift: GiftBean,
    @SerializedName("begin_user_id") val begin_user_id: Long
)
