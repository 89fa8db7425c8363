/*
 * Gson maps one user's intimacy degree, with identity, nickname and avatar, plus an optional
 * avatar frame and tag.
 */
package vchat.common.entity.response

import com.google.gson.annotations.SerializedName

/**
 * 用户亲密度
 */
class UserIntimateDegree {
    /**
     * Unlike the other fields this is a val, so after construction only deserialization can change
     * it from the empty default.
     */
    @SerializedName("ry_id")
    val ryId: String = ""

    @SerializedName("nickname")
    var nickname = ""

    @SerializedName("user_id")
    var userId: Long = 0

    @SerializedName("avatar")
    var avatar = ""

    @SerializedName("degree")
    var degree: Float = 0f

    @SerializedName("avatar_frame")
    var avatarFrame: String? = null

    @SerializedName("angle_tag")
    var angleTag: String? = null

}
