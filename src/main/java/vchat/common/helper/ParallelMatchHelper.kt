/*
 * Shows an accost notification dialog on the top activity when an accost message arrives, and lets
 * only one dialog start at a time. isMatching is set when the dialog is shown and stays set until
 * a caller passes false to setMatching. Until then, later messages are dropped, as they also are
 * while CallManager reports busy.
 */
package vchat.common.helper

import com.blankj.utilcode.util.ActivityUtils
import com.kevin.core.utils.LogUtil
import androidx.fragment.app.FragmentActivity
import vchat.common.call.CallManager
import vchat.common.greendao.im.ImAccostNotifyBean
import vchat.common.widget.dialog.AccostNotifyDialog

class ParallelMatchHelper {
    private var isMatching = false

    private object SingletonHolder {
        val helper = ParallelMatchHelper()
    }

    companion object {
        val instance = SingletonHolder.helper
    }

    fun handleAccostMessage2(accostNotifyBean: ImAccostNotifyBean) {
        val callManager = CallManager.getInstance()
        val isBusy = callManager.isBusy
        LogUtil.d(
            "AccostNotifyHelper",
            "handleAccostMessage() isBusy== $isBusy  accostNotifyBean== $accostNotifyBean isMatching:$isMatching"
        )
        if (isBusy) {
            return
        }
        if (isMatching) {
            return
        }
        val activity = ActivityUtils.getTopActivity()
        // If the top activity is not a FragmentActivity, nothing is shown and isMatching is left
        // false, so this message is simply lost.
        if (activity is FragmentActivity) {
            isMatching = true
            AccostNotifyDialog.show(
                activity.supportFragmentManager,
                accostNotifyBean
            )
        }
    }

    fun setMatching(match: Boolean) {
        isMatching = match
    }
}
