/*
 * Defines the call-history conversation screen contract: loading conversations, deleting one by
 * target id, and view callbacks for the list, a finished delete and a failure.
 */
package vchat.faceme.message.presenter

import vchat.common.entity.UserCallHistory
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface ConversationContract {
    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun getConversations()
        /**
         * targetId may be null; the presenter then deletes nothing but still reports success.
         */
        abstract fun removeConversation(targetId: String?)
    }

    interface View : ForegroundView {
        /**
         * Exec arguments are nullable here, unlike the message contracts.
         */
        override fun onExecStart(exec: ExecPresenter.Exec<*>?)
        override fun onExecEnd(exec: ExecPresenter.Exec<*>?)
        fun onGetCallList(callList: MutableList<UserCallHistory>?)
        fun onDeleteSuccess()
        fun onFailed()
    }
}
