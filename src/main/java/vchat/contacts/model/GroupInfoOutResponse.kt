/*
 * Gson envelope whose group_info object is parsed into a GroupChatInfoResponse; equality, hash and
 * text all delegate to that inner object and throw if the key was absent.
 */
package vchat.contacts.model

import com.google.gson.annotations.SerializedName

class GroupInfoOutResponse {

    @SerializedName("group_info")
    lateinit var groupInfo: GroupChatInfoResponse

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupInfoOutResponse) return false

        if (groupInfo != other.groupInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return groupInfo.hashCode()
    }

    override fun toString(): String {
        return "GroupInfoOutResponse(group_info=$groupInfo)"
    }
}
