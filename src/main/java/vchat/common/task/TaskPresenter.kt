package vchat.common.task

import kotlinx.coroutines.withContext
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.ForegroundPresenter

/**
 * Checks in for today (NewCheckIn) and shows the reward of the day it lands on.
 */
class TaskPresenter : ForegroundPresenter<TaskContract.View>() {

    fun claimReward() {
        exec(true) {
            val task = TaskCheckContract.fetchCurrentTask()
            withContext(ExecPresenter.UI) {
                mView?.showReward(task.status, task.resTitle, task.resIcon, task.value.toString())
            }
        }
    }
}
