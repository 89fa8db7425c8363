/*
 * Keeps a process-wide count of incoming accost assist messages in a lazily created singleton.
 * Each onMessageComing call increments the count and posts an AccostAssistEvent on the default
 * EventBus, and clear resets the count to zero.
 */
package vchat.common.manager

import com.kevin.core.utils.LogUtil
import org.greenrobot.eventbus.EventBus
import vchat.common.event.AccostAssistEvent

class AccostAssistManager {
    private var count = 0

    companion object {
        val instance: AccostAssistManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AccostAssistManager() }
    }

    fun clear() {
        LogUtil.i("kevin_accost_assist", "message clear")
        count = 0
    }

    fun getCount(): Int {
        return count
    }

    fun onMessageComing() {
        synchronized(this) {
            count++
        }
        // Posted after the lock is released, so a subscriber calling getCount may already see a
        // later increment.
        EventBus.getDefault().post(AccostAssistEvent())
        LogUtil.i("kevin_accost_assist", "message coming $count")
    }


}
