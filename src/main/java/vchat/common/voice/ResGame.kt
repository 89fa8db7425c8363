/*
 * Gson wrapper that pairs an adventure with a room id kept private.
 */
package vchat.common.voice

import com.google.gson.annotations.SerializedName

data class ResGame(
    @SerializedName("room_id") private val room_id: Long,
    @SerializedName("adventure") val adventure: ResAdventure
)
