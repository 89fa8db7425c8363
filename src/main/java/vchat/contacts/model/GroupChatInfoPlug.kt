/*
 * Wraps the shared group-chat model with creation and update times and an optional pending member
 * operation, and lets callers replace or append members of the inherited list.
 */
package vchat.contacts.model

import vchat.common.model.GroupChatInfo

class GroupChatInfoPlug(groupId: Long, rongyunGroupId: String, ownerId: Long, name: String,
                        avatar: String, notice: String, mute: Int,
                        createTime: Long, val updateTime: Long, op: GroupMemberOperation?)
    : GroupChatInfo<GroupChatMemberPlug>(groupId, rongyunGroupId, ownerId, name, avatar, notice, mute) {

    val createTime2: Long = createTime
    var operation : GroupMemberOperation? = op

    public override fun setMembers(members: MutableList<GroupChatMemberPlug>) {
        super.setMembers(members)
    }

    /**
     * Appends without checking for duplicate user ids.
     */
    fun addMembers(members: List<GroupChatMemberPlug>) {
        this.members.addAll(members)
    }
}
