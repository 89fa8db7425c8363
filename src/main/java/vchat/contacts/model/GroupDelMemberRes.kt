/*
 * Gson model of a delete-members reply holding the removed user ids; equality and hash follow the
 * list, and an absent member_ids key makes all three overrides throw.
 */
package vchat.contacts.model

import com.google.gson.annotations.SerializedName

class GroupDelMemberRes {

    @SerializedName("member_ids")
    lateinit var memberIds: List<Long>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupDelMemberRes) return false

        if (memberIds != other.memberIds) return false

        return true
    }

    override fun hashCode(): Int {
        return memberIds.hashCode()
    }

    override fun toString(): String {
        return "GroupDelMemberRes(member_ids=$memberIds)"
    }
}
