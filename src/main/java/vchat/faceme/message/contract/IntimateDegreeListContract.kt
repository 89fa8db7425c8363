/*
 * Declares the intimacy-list screen's MVP pair: a presenter with one parameterless load call and a
 * view that gets exec start and end events plus the loaded list.
 */
package vchat.faceme.message.contract

import vchat.common.entity.response.UserIntimateDegree
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface IntimateDegreeListContract {

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun getIntimateDegreeList()
    }

    interface View : ForegroundView {
        override fun onExecStart(exec: ExecPresenter.Exec<*>)
        override fun onExecEnd(exec: ExecPresenter.Exec<*>)
        /**
         * The list is nullable and success has no default, so every caller states the outcome.
         */
        fun showIntimateDegreeList(list: List<UserIntimateDegree>?, success: Boolean)
    }
}
