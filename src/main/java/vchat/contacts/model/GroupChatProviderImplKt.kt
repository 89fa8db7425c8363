/*
 * Converts group chats and members between server responses, the in-memory plug models and the DB2
 * database entities. Each public extension only delegates to a private builder that calls a
 * constructor by position, so argument order alone decides which field lands where.
 */
package vchat.contacts.model

import vchat.common.greendao.groupchat.GroupChatDB2
import vchat.common.greendao.groupchat.GroupChatMemberDB2

fun GroupChatInfoPlug.toGroupChatDB2(): GroupChatDB2 {
    return this.buildGroupChatDB2()
}

fun GroupChatMemberPlug.toGroupChatMemberDB2(groupId: Long) : GroupChatMemberDB2 {
    return this.buildGroupChatMemberDB2(groupId)
}

fun GroupChatDB2.toGroupChatInfoPlug() : GroupChatInfoPlug {
    return this.buildPlugFromDB()
}

fun GroupChatInfoResponse.toGroupChatInfoPlug(): GroupChatInfoPlug {
    return this.buildPlugFromResponse()
}

fun GroupMemberResponse.toGroupChatMemberPlug(): GroupChatMemberPlug {
    return this.buildGroupChatMemberPlug()
}

private fun GroupChatInfoPlug.buildGroupChatDB2(): GroupChatDB2 {
    //采用参数位置构造, 请保证参数的位置不要出错
    return GroupChatDB2(id, name, remarkName, avatar, description, createTime2, updateTime, createTime, type)
}

/**
 * Operation is always null on this path, so groups loaded from the database carry no member id
 * list.
 */
private fun GroupChatDB2.buildPlugFromDB(): GroupChatInfoPlug {
    //采用参数位置构造, 请保证参数的位置不要出错
    return GroupChatInfoPlug(groupChatId, groupName, joinTime, groupAvatar, groupNotice,
        groupCreator, status, createTime, lastMsgTime, null)
}

/**
 * Members are converted first, then installed with setMembers once the plug exists; this.members
 * is lateinit, so a response without members throws here.
 */
private fun GroupChatInfoResponse.buildPlugFromResponse(): GroupChatInfoPlug {
    val members = ArrayList<GroupChatMemberPlug>()
    for (member in this.members) {
        members.add(member.buildGroupChatMemberPlug())
    }
    // With allMemberIds present, e.g. [5, 9], the plug carries GroupMemberOperation(0, [5, 9]);
    // otherwise operation stays null.
    var operation: GroupMemberOperation? = null
    val uids = allMemberIds
    if (uids != null) {
        operation = GroupMemberOperation(0, uids)
    }
    return GroupChatInfoPlug(groupId, rongyunGroupId, masterUserId, groupName, avatar, notice, mute, createTime, updateTime, operation).apply {
        setMembers(members)
    }
}

/**
 * rowId is null for members built from a response. The row's nickname is the member's group
 * nickname, which buildGroupInfoPlug reads back as such.
 */
private fun GroupChatMemberPlug.buildGroupChatMemberDB2(groupId: Long): GroupChatMemberDB2 {
    //采用参数位置构造, 请保证参数的位置不要出错
    return GroupChatMemberDB2(rowId, groupId, userId, groupNickname, createTime)
}

/**
 * Nickname, avatar and the ids are lateinit response fields, so an absent key throws
 * UninitializedPropertyAccessException here.
 */
private fun GroupMemberResponse.buildGroupChatMemberPlug(): GroupChatMemberPlug {
    return GroupChatMemberPlug(userId, globalId, ryId, nickname, avatar, groupRemark, createTime, vip)
}
