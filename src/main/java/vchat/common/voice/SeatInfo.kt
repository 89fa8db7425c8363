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
    val seat_id: Int,
    var is_open: Int,
    var status: Int,
    private var is_owner: Int,
    var user: RoomUser?
)
