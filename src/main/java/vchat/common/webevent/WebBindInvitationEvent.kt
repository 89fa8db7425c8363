/*
 * Posts a BindInvitationEvent on the default EventBus for subscribers to handle, and replies with
 * an empty string.
 */
package vchat.common.webevent

import org.greenrobot.eventbus.EventBus
import vchat.common.event.BindInvitationEvent
import vchat.common.web.event.Event

/**
 * 绑定邀请人
 */
class WebBindInvitationEvent : Event() {
    override fun process(params: String?): String {
        EventBus.getDefault().post(BindInvitationEvent())
        return ""
    }
}
