/*
 * Gson model of one seat. JvmName keeps the Java getters named getIsOpen and getIsOwner for the
 * Int flags. The user may be null.
 */
package vchat.common.voice

import com.google.gson.annotations.SerializedName
import vchat.common.entity.RoomUser

data class ResSeatInfo(
    @SerializedName("seat_id") val seatId: Int,//麦位号
    @SerializedName("is_open") @get:JvmName("getIsOpen") val isOpen: Int,//麦位是否开放
    @SerializedName("status") val status: Int,//麦位状态
    @SerializedName("is_owner") @get:JvmName("getIsOwner") val isOwner: Int,//是否是房主
    @SerializedName("user") val user: RoomUser?//该麦位坐着的人的信息
)
