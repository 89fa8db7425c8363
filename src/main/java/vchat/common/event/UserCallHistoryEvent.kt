/*
 * Event carrying an optional call history, which stays null until it is set.
 */
package vchat.common.event

import vchat.common.entity.UserCallHistory

/**
 * 通话历史事件
 */
class UserCallHistoryEvent {
    var history: UserCallHistory? = null
}
