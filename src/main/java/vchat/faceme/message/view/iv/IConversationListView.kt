/*
 * Defines the callbacks a conversation list screen receives: online status and intimacy degree
 * lists to display, plus start and end notices for presenter Exec runs.
 */
package vchat.faceme.message.view.iv

import vchat.common.entity.response.UserIntimateDegree
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.ForegroundView
import vchat.faceme.message.bean.MCNOnlineStatus

interface IConversationListView : ForegroundView {
    fun fillOnlineStatus(mcnOnlineStatus: List<MCNOnlineStatus.OnlineStatus>?)

    fun showIntimateDegreeList(result: List<UserIntimateDegree>?)

    override fun onExecStart(exec: ExecPresenter.Exec<*>?)

    override fun onExecEnd(exec: ExecPresenter.Exec<*>?)
}
