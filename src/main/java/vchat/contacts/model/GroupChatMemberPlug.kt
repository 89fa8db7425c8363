/*
 * Group member built either from a server response or from a stored row plus an optional UserBase,
 * keeping the row id and the member's own createTime beside the inherited GroupChatMember fields.
 */
package vchat.contacts.model

import vchat.common.greendao.user.UserBase
import vchat.common.model.GroupChatMember

/**
 * The superclass gets the current clock at that argument slot; the createTime parameter is kept
 * only in this class.
 */
class GroupChatMemberPlug(id: Long?, userId: Long, globalId: String?,
                          ryId: String?, relation: Int, nickname: String?, avatar: String?,
                          sex: Int, remark: String, remarked: String, groupRemark: String?,
                          createTime: Long, isVip : Int)
    : GroupChatMember(userId, globalId, ryId, relation, nickname, avatar, sex,
    remark, remarked, System.currentTimeMillis(), isVip, groupRemark) {

    val rowId: Long? = id
    val createTime: Long = createTime

    /**
     * Response path: rowId is null, relation and sex are 0, remark and remarked are empty.
     */
    constructor(userId: Long, globalId: String?, ryId: String?,
                nickname: String?, avatar: String?, groupRemark: String?, createTime: Long, isVip : Int)
            : this(null, userId, globalId, ryId, 0, nickname, avatar, 0, "", "", groupRemark, createTime, isVip)

    constructor(id: Long, userId: Long, user: UserBase?, groupRemark: String?, createTime: Long)
            : this(id, userId, user?.globalId, user?.ryId, user?.relation?: 0, user?.nickname, user?.avatar,
        user?.sex?: 0, user?.remark?: "", user?.remarked?: "", groupRemark, createTime, user?.vip?: 0)
}
