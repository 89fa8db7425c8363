/*
 * Declares the chatted-list screen's MVP pair: the presenter takes a user id plus page and size
 * for paged loading, and the view receives loading start and end events and then the resulting
 * page.
 */
package vchat.faceme.message.contract

import vchat.common.entity.response.ChattedItem
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface ChattedListContract{

    abstract class Presenter: ForegroundPresenter<View>() {

        abstract fun getChattedList(userId: Long, page: Int, pageSize: Int)
    }

    interface View: ForegroundView{
        override fun onExecStart(exec: ExecPresenter.Exec<*>)
        override fun onExecEnd(exec: ExecPresenter.Exec<*>)
        /**
         * Defaults let a caller pass only the list; ChattedListPresenter sets noMoreData itself
         * from whether the page came back empty.
         */
        fun showChattedList(list: List<ChattedItem>?, success: Boolean = true, noMoreData: Boolean = false)
    }
}
