/*
 * Holds one wheel-game state as Gson reads it from JSON keys such as heart_draw_id and
 * joined_users. Its fields are private and set by reflection, so other code gets at the data only
 * by calling toWheelGame, which builds the app's WheelGame. equals, hashCode and toString cover
 * every field, including createTime, which toWheelGame does not copy.
 */
package vchat.common.voice

import com.google.gson.annotations.SerializedName
import vchat.common.entity.RoomUser
import vchat.common.entity.WheelGame

class ResWheelGameInfo {
    @SerializedName("heart_draw_id")
    private var heartDrawId: Long = 0
    @SerializedName("heart_draw_status")
    private var heartDrawStatus = 0
    @SerializedName("creator_id")
    private var creatorId: Long = 0
    @SerializedName("create_time")
    private var createTime: Long = 0
    @SerializedName("knock_out_id_list")
    private var knockOutIdList = longArrayOf()
    @SerializedName("start_time")
    private var startTime: Long = 0
    @SerializedName("joined_users")
    private var joinedUsers: ArrayList<RoomUser> = ArrayList()
    @SerializedName("win_user_id")
    private var winUserId: Long = 0

    /**
     * Copies the parsed fields one by one into a new WheelGame. heartDrawId becomes gameId,
     * creatorId becomes createId, and heartDrawStatus becomes status.
     */
    fun toWheelGame(): WheelGame {
        val game = WheelGame()
        game.createId = creatorId
        game.gameId = heartDrawId
        game.membersList = joinedUsers
        game.kickList = knockOutIdList
        game.winUserId = winUserId
        game.status = heartDrawStatus
        game.startTime = startTime
        // Gson assigns fields by reflection, so a JSON null can leave these non-null Kotlin fields
        // null despite their defaults. A null member list becomes an empty list, and a null kick
        // list becomes LongArray(1), which holds a single 0.
        if (game.membersList == null) {
            game.membersList = ArrayList()
        }
        if (game.kickList == null) {
            game.kickList = LongArray(1)
        }
        return game
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResWheelGameInfo) return false

        if (heartDrawId != other.heartDrawId) return false
        if (heartDrawStatus != other.heartDrawStatus) return false
        if (creatorId != other.creatorId) return false
        if (createTime != other.createTime) return false
        if (startTime != other.startTime) return false
        if (knockOutIdList != other.knockOutIdList) return false
        if (joinedUsers != other.joinedUsers) return false
        if (winUserId != other.winUserId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = heartDrawId.hashCode()
        result = 31 * result + heartDrawStatus
        result = 31 * result + creatorId.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + startTime.hashCode()
        // The array is hashed by content, so two arrays holding the same ids give the same hash.
        result = 31 * result + knockOutIdList.contentHashCode()
        result = 31 * result + joinedUsers.hashCode()
        result = 31 * result + winUserId.hashCode()
        return result
    }

    override fun toString(): String {
        // Arrays are printed through contentToString so the ids appear, e.g. [3, 7], rather than
        // an array reference.
        return "ResWheelGameInfo(heart_draw_id=$heartDrawId, heart_draw_status=$heartDrawStatus, creator_id=$creatorId, " +
                "create_time=$createTime, start_time=$startTime, knock_out_id_list=${knockOutIdList.contentToString()}, joined_users=$joinedUsers, win_user_id=$winUserId)"
    }

}
