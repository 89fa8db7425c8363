/*
 * Shows the seven-day check-in dialog from a TasksInfo and sends the confirm button to
 * TaskPresenter. Callers go through show(), which stores the data in the companion so
 * onViewCreated can read it once the view exists. The dialog closes itself if that data is missing
 * or does not have seven entries. When the presenter calls showReward, the fragment opens
 * TaskRewardActivity and then dismisses.
 */
package vchat.common.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.kevin.core.utils.LogUtil
import kotlinx.android.synthetic.main.task_dialog.*
import vchat.common.R
import vchat.common.mvp.BaseFragmentDialog

class TaskFragment : BaseFragmentDialog<TaskPresenter>(), TaskContract.View {
    companion object {
        /**
         * Set by show(), shared by every instance and read in onViewCreated. Nothing here clears it.
         */
        private var pendingTasksInfo: TaskCheckContract.TasksInfo? = null

        fun show(fragmentManager: FragmentManager, tasksInfo: TaskCheckContract.TasksInfo) {
            pendingTasksInfo = tasksInfo
            TaskFragment().show(fragmentManager)
        }
    }

    override fun createPresenter(): TaskPresenter = TaskPresenter()

    override fun showReward(type: Int, title: String, icon: String , amount : String?) {
        // With no context the reward screen is skipped, but the dialog still dismisses.
        context?.let {
            TaskRewardActivity.start(it, title, icon, type , amount)
        }
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.task_dialog, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.d("rowan", "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val infoData = pendingTasksInfo
        // There are exactly seven day views, read by indexes 0..6 below, so any other size
        // dismisses the dialog instead of filling them.
        if (infoData == null || infoData.info.size != 7) {
            dismiss()
            return
        }

        dialog_title.text = infoData.title
        content.text = infoData.sub_title
        iv_close.setOnClickListener {
            dismiss()
        }
        // info[i] goes to day(i+1), which matches the position index pb2Native gives each entry.
        day1.setData(infoData.info[0])
        day2.setData(infoData.info[1])
        day3.setData(infoData.info[2])
        day4.setData(infoData.info[3])
        day5.setData(infoData.info[4])
        day6.setData(infoData.info[5])
        day7.setData(infoData.info[6])
        btn_ok.setOnClickListener {
            mPresenter.claimReward()
        }
        LogUtil.d("rowan", "")
    }

    override fun getCancelOutside(): Boolean {
        return false
    }
}
