package vchat.common.voice

import com.google.gson.annotations.SerializedName
import com.kevin.core.http.net.IOriginal

/**
 * Room res
 */
data class RoomRes(@SerializedName("data")
                   val info: ResRoomInfo,
                   @SerializedName("time")
                   private val time :Long) : IOriginal
