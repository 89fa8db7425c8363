/*
 * Reads and deletes conversations in CallHistoryManager's shared instance inside exec tasks, then
 * reports to the view only while it is attached.
 */
package vchat.faceme.message.presenter

import vchat.common.entity.UserCallHistory
import vchat.common.manager.CallHistoryManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException

class ConversationPresenter : ConversationContract.Presenter() {
    override fun getConversations() {
        // The exec flag is false here and for the delete task.
        exec(object : ExecPresenter.Exec<MutableList<UserCallHistory>?>(false) {
            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                // Skipping a detached view keeps late results from reaching a closed screen.
                if (isViewAttached) {
                    mView.onFailed()
                }
            }

            // The list comes straight from the manager singleton, so it reflects the manager's
            // current state at fetch time.
            override fun fetchValueSync() = CallHistoryManager.getInstance().conversations

            override fun onGetValueSuccessful(callList: MutableList<UserCallHistory>?) {
                if (isViewAttached) mView?.onGetCallList(callList)
            }

        })
    }

    override fun removeConversation(targetId: String?) {
        exec(object : ExecPresenter.Exec<Boolean>(false) {
            override fun fetchValueSync(): Boolean? {
                // A null id skips the delete, yet true is still returned, so the view gets
                // onDeleteSuccess either way.
                targetId?.let {
                    CallHistoryManager.getInstance().removeConversation(it)
                }
                return true
            }

            // The Boolean result is ignored; any successful run counts as a finished delete.
            override fun onGetValueSuccessful(callList: Boolean?) {
                if (isViewAttached) mView?.onDeleteSuccess()
            }
        })
    }
}
