/*
 * Shows an activity dialog for an incoming IM message at once, or keeps the message to show later.
 * handleActiveMessage turns the message into a MasterActiveData. It shows ActiveDialog straight
 * away when an activity is open, not finishing, and no call is busy. Otherwise it stores the data
 * in activeData, which showPendingActive later shows on the main thread and then clears.
 */
package vchat.common.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.kevin.core.app.AppHandler
import com.kevin.core.app.AppManager
import com.kevin.core.utils.LogUtil
import vchat.common.call.CallManager
import vchat.common.entity.response.MasterActiveData
import vchat.common.greendao.im.ImActiveBean
import vchat.common.widget.dialog.ActiveDialog

class MasterActiveManager {

    /**
     * Holds at most one deferred message, so a second deferral overwrites the first.
     */
    private var activeData: MasterActiveData? = null

    fun showPendingActive() {
        AppHandler.runOnMainThread {
            activeData?.let {
                AppManager.getInstance().currentActivity()?.let { current ->
                    if (!current.isFinishing && current is AppCompatActivity) {
                        ActiveDialog.newInstance(current.supportFragmentManager, it)
                    }
                }
            }
            // Cleared whether or not a dialog was shown, so pending data is offered only once; a
            // finishing or non-AppCompat activity drops it.
            activeData = null
        }
    }

    fun handleActiveMessage(msg: ImActiveBean) {
        LogUtil.d("kevin_active", "report name: ${msg.reportName}")

        val data = MasterActiveData()
        data.activeImageUrl = msg.activeImage
        data.jumpUrl = msg.jumpUrl
        // A null or empty reportName from the message both end up as an empty string.
        data.reportName = ""
        if (!msg.reportName.isNullOrEmpty()) {
            data.reportName = msg.reportName
        }
        val current = AppManager.getInstance().currentActivity()
        // While a call is busy the data is deferred even if a usable activity is open.
        if (current != null && !current.isFinishing && !CallManager.getInstance().isBusy()) {
            if (current is FragmentActivity) {
                ActiveDialog.newInstance(current.supportFragmentManager, data)
            }
            // Returns whether or not the activity was a FragmentActivity, so nothing is stored as
            // pending in this branch.
            return
        }
        // No usable activity or a call is running: keep it for showPendingActive()
        activeData = data
    }

    companion object {
        /**
         * Built on first access under a lock.
         */
        val instance: MasterActiveManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MasterActiveManager() }

        /** The name Kotlin callers use; Java reaches the same instance through Companion.getInstance(). */
        @JvmName("instanceOf")
        fun getInstance(): MasterActiveManager = instance
    }
}
