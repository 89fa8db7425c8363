/*
 * Links a user to a seat id; is_open is nullable and mutable.
 */
package vchat.common.voice

import vchat.common.greendao.user.UserBase

data class AdventurePlayer(
        val seat_id: Int,
        var is_open: Int?,
        var user: UserBase
)
