/*
 * Asks the hosting WebActivity to request pay info; other hosts are ignored and the reply is
 * empty.
 */
package vchat.common.webevent

import vchat.common.web.event.Event
import vchat.common.web.view.WebActivity

class RealPersonVerifyEvent : Event() {
    override fun process(params: String?): String {
        (delegate.activity as? WebActivity)?.requestPayInfo()
        return ""
    }
}
