/*
 * Gson model of one member in a group-info reply, turned into a GroupChatMemberPlug by the
 * provider conversion; equality and hash cover all eight fields.
 */
package vchat.contacts.model

import com.google.gson.annotations.SerializedName

class GroupMemberResponse {

    @SerializedName("user_id")
    var userId: Long = 0

    @SerializedName("nickname")
    lateinit var nickname: String

    @SerializedName("avatar")
    lateinit var avatar: String

    /**
     * Bound from the group_mark_name key and passed on as the member's groupRemark.
     */
    @SerializedName("group_mark_name")
    lateinit var groupRemark: String

    /**
     * Like the other String fields, unset when its key is absent, and any read, including equals,
     * hashCode and toString, then throws.
     */
    @SerializedName("global_id")
    lateinit var globalId: String

    @SerializedName("ry_id")
    lateinit var ryId: String

    @SerializedName("create_time")
    var createTime : Long = 0

    /**
     * Int flag from is_vip, passed unchanged as the member's isVip.
     */
    @SerializedName("is_vip")
    var vip : Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupMemberResponse) return false

        if (userId != other.userId) return false
        if (nickname != other.nickname) return false
        if (avatar != other.avatar) return false
        if (groupRemark != other.groupRemark) return false
        if (ryId != other.ryId) return false
        if (globalId != other.globalId) return false
        if (createTime != other.createTime) return false
        if (vip != other.vip) return false

        return true
    }

    /**
     * Combines fields with multiplier 31 in the same order equals checks them, with Int overflow
     * wrapping.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + groupRemark.hashCode()
        result = 31 * result + ryId.hashCode()
        result = 31 * result + globalId.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + vip
        return result
    }

    override fun toString(): String {
        return "GroupMemberResponse(user_id=$userId, nickname=$nickname, avatar=$avatar, group_mark_name=$groupRemark, ry_id=$ryId, global_id=$globalId, create_time=$createTime, is_vip=$vip)"
    }
}
