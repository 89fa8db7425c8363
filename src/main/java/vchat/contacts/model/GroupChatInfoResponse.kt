/*
 * Gson-mapped group details returned by the server; JSON keys bind to properties through
 * SerializedName, and the conversion code turns an instance into a GroupChatInfoPlug with its
 * members and the full member id list. Value equality covers every field, including the private
 * member count.
 */
package vchat.contacts.model

import com.google.gson.annotations.SerializedName

class GroupChatInfoResponse {

    @SerializedName("group_id")
    var groupId: Long = 0

    /**
     * Left unset when the key is absent; reading it, including through equals, hashCode or
     * toString, then throws UninitializedPropertyAccessException.
     */
    @SerializedName("rongyun_group_id")
    lateinit var rongyunGroupId: String

    @SerializedName("name")
    lateinit var groupName: String

    @SerializedName("notice")
    lateinit var notice: String

    @SerializedName("avatar")
    lateinit var avatar: String

    @SerializedName("mute")
    var mute: Int = 0

    @SerializedName("master_user_id")
    var masterUserId: Long = 0

    @SerializedName("create_time")
    var createTime: Long = 0

    @SerializedName("update_time")
    var updateTime: Long = 0

    /**
     * Private and read only by equals, hashCode and toString, so it affects equality but no caller
     * can read it.
     */
    @SerializedName("member_num")
    private var memberNum: Int = 0

    @SerializedName("members")
    lateinit var members: List<GroupMemberResponse>

    /**
     * Nullable because the key may be missing; when present, the conversion wraps it in a
     * GroupMemberOperation with op 0.
     */
    @SerializedName("all_member_ids")
    var allMemberIds: List<Long>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupChatInfoResponse) return false

        if (groupId != other.groupId) return false
        if (rongyunGroupId != other.rongyunGroupId) return false
        if (groupName != other.groupName) return false
        if (notice != other.notice) return false
        if (avatar != other.avatar) return false
        if (mute != other.mute) return false
        if (masterUserId != other.masterUserId) return false
        if (createTime != other.createTime) return false
        if (updateTime != other.updateTime) return false
        if (memberNum != other.memberNum) return false
        if (members != other.members) return false
        if (allMemberIds != other.allMemberIds) return false

        return true
    }

    /**
     * Folds each field with multiplier 31 in Int arithmetic that wraps on overflow; a null
     * allMemberIds adds 0, while an unset lateinit field throws.
     */
    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + rongyunGroupId.hashCode()
        result = 31 * result + groupName.hashCode()
        result = 31 * result + notice.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + mute
        result = 31 * result + masterUserId.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + updateTime.hashCode()
        result = 31 * result + memberNum
        result = 31 * result + members.hashCode()
        result = 31 * result + (allMemberIds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GroupChatInfoResponse(group_id=$groupId, rongyun_group_id=$rongyunGroupId, name=$groupName, notice=$notice, avatar=$avatar, mute=$mute, master_user_id=$masterUserId, create_time=$createTime, update_time=$updateTime, member_num=$memberNum, members=$members, all_member_ids=$allMemberIds)"
    }
}
