/*
 * Resyncs the current user's info through UserManager when the page asks, replying with an empty
 * string.
 */
package vchat.common.webevent

import vchat.common.manager.UserManager
import vchat.common.web.event.Event

/**
 * 刷新装扮状态
 */
class UpdateDressUpEvent : Event() {
    override fun process(params: String?): String {
        UserManager.getInstance().syncUserInfo()
        return ""
    }
}
