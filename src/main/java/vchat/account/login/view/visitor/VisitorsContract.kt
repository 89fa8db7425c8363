/*
 * Pairs the visitor screen's three display states with a presenter base class that declares no
 * members of its own.
 */
package vchat.account.login.view.visitor

import vchat.common.greendao.user.Visitor
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface VisitorsContract {
    interface View : ForegroundView {
        fun showVisitors(visitors: List<Visitor>)

        fun showEmpty()
        fun showError()
    }

    abstract class Presenter : ForegroundPresenter<View>() {
    }
}
