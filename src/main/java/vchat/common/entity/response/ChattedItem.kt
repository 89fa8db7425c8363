/*
 * Gson model for one entry in a chatted-users list, keyed by user_id and carrying profile fields,
 * online status and chat date info. Non-null fields default to 0 or empty strings, so an absent
 * key leaves a usable value rather than a crash.
 */
package vchat.common.entity.response

import com.google.gson.annotations.SerializedName

class ChattedItem {
    @SerializedName("user_id")
    var userId: Long = 0L

    @SerializedName("nickname")
    var nickname: String = ""

    @SerializedName("avatar")
    var avatar: String = ""

    @SerializedName("sex")
    var sex = 0

    @SerializedName("age")
    var age = 0

    @SerializedName("degree")
    var degree = 0f

    @SerializedName("online_status")
    var onlineStatus = 0

    /**
     * The private setter means Kotlin code can only read this, while Gson still fills it through
     * reflection.
     */
    @SerializedName("avatar_frame")
    var avatarFrame: String? = null
        private set

    @SerializedName("chat_date_info")
    var chatDateInfo: String = ""

    @SerializedName("angle_tag")
    var angleTag: String? = null
        private set

    @SerializedName("ry_id")
    var ryId: String = ""

    /**
     * Leaves out avatarFrame and angleTag, so logs never show those two fields.
     */
    override fun toString(): String {
        return "ChattedItem(userId=$userId, nickname='$nickname', avatar='$avatar', sex=$sex, age=$age, degree=$degree, onlineStatus=$onlineStatus, chatDateInfo='$chatDateInfo', ryId='$ryId')"
    }
}
