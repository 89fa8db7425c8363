/*
 * Gson pair tying an answering user's id to a seat number.
 */
package vchat.common.voice

import com.google.gson.annotations.SerializedName

data class ResAdventureSeat(
    @SerializedName("user_id") val user_id: Long,
    @SerializedName("seat_id") val seat_id: Int
)
