/*
 * Carries the acted-on user, possibly null, and a flagged boolean that defaults to false.
 */
package vchat.common.event

import vchat.common.greendao.user.User

/**
 * 匹配活动中的用户操作事件
 */
class MasterMatchUserActionEvent {
    var user: User? = null
    var flagged = false
}
