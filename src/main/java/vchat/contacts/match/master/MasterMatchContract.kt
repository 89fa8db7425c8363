/*
 * Pairs the operations the matching page asks of its presenter with the single close callback the
 * presenter uses to end the page.
 */
package vchat.contacts.match.master

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

class MasterMatchContract {
    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun stopMatch()
        abstract fun cancelMatch()
        abstract fun nextMatch()
        abstract fun stopCountDown()
        /**
         * isFirst true also starts the overall one-minute limit.
         */
        abstract fun startMatch(isFirst: Boolean)
    }

    interface View : ForegroundView {
        fun close()
    }
}
