/*
 * Shows the task-center entry icon. A tap logs a click event, opens the task center page and then
 * resets the user's task counters. The reset runs through executeOnIo and posts
 * TaskCountChangeEvent only when the storage work succeeds. Counters live in a preferences file
 * whose name includes the current user ID.
 */
package vchat.common.widget.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.SPUtils
import kotlinx.android.synthetic.main.view_task_enter.view.*
import org.greenrobot.eventbus.EventBus
import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.event.TaskCountChangeEvent
import vchat.common.manager.LocalH5Provider
import vchat.common.manager.UserManager
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.executeOnIo
import vchat.common.util.TimeUtil

class TaskCenterEnterView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_task_enter, this)

        task_center_enter_icon.setOnClickListener {
            Analytics.instance.trackClick("601")
            LocalH5Provider.getInstance().openTaskCenter(getContext(), "", "")
            clearTaskCount()
        }
    }

    // Resets the current user's stored task counters and notifies listeners.
    private fun clearTaskCount() {
        executeOnIo(object : IExec<String> {
            override fun fetchValueSync(): String {
                // Each account has its own preferences file because the name includes the user ID,
                // and clear() removes every key in that file.
                SPUtils.getInstance("key_sp_task_name${UserManager.getInstance().userInfo.userId}").clear()
                // The key for today's unread count is "task_unread_count" plus the current date,
                // and it is written as 0 instead of being left absent.
                SPUtils.getInstance("key_sp_task_name${UserManager.getInstance().userInfo.userId}").put("task_unread_count" + TimeUtil.getCurrentDate(), 0)
                return ""
            }

            // The event is posted only after the preferences write has finished, so any listener
            // that rereads the count sees the reset value.
            override fun onGetValueSuccessful(value: String) {
                EventBus.getDefault().post(TaskCountChangeEvent())
            }

            // Errors are ignored here, so no event is posted and listeners keep whatever count
            // they last read.
            override fun onGetValueError(e: LocaleException) {

            }

        })
    }
}
