package vchat.common.entity

import com.google.gson.annotations.SerializedName

/**  
 * giftpack信息
 */
data class RoomGiftPackInfo(
    @SerializedName("gift_info")
    val gift_info: GiftInfo
)
