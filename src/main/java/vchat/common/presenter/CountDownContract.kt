/*
 * Contract whose view is notified when the presenter's count-down timer reaches its target.
 */
package vchat.common.presenter

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

object CountDownContract {

    interface View : ForegroundView {
        fun onCountDownFinished()
    }

    abstract class Presenter : ForegroundPresenter<View>()
}
