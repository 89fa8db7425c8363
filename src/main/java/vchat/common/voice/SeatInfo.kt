package vchat.common.voice

import vchat.common.entity.RoomUser

/**
 *
 * @property seat_id Int
 * @property is_open Int
 * @property is_owner Int
 * @property user RoomUser?
 */
data class SeatInfo(
    val seatId: Int,
    @get:JvmName("getIsOpen") var isOpen: Int,
    var status: Int,
    @get:JvmName("getIsOwner") var isOwner: Int,
    var user: RoomUser?
)
