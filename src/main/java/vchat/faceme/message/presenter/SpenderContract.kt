/*
 * Defines the contract for the paid-notification list: fetching, removing by id, marking one or
 * all as read, and counting unread, with a view callback for each outcome.
 */
package vchat.faceme.message.presenter

import vchat.common.entity.UserPayNotification
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface SpenderContract {
    interface View : ForegroundView {
        override fun onExecStart(exec: ExecPresenter.Exec<*>?)
        override fun onExecEnd(exec: ExecPresenter.Exec<*>?)
        fun onGetCallList(callList: MutableList<UserPayNotification>?)
        fun onDeleteSuccess()
        /**
         * position lets the view update only the row that was marked read.
         */
        fun onSetReadSuccess(position: Int)
        fun onSetAllReadSuccess()
        fun onGetUnReadCounts(counts: Int)
        fun onFailed()
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun getList()
        abstract fun remove(id: Long?)
        /**
         * The id picks the record and the position is only passed back to the view.
         */
        abstract fun setRead(id: Long?, position: Int)
        abstract fun setAllRead()
        abstract fun queryUnreadCounts()
    }
}
