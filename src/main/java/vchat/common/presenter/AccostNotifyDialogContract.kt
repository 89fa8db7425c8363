/*
 * Contract for an incoming match dialog: the view shows the matched user or closes, and the
 * presenter accepts or rejects by match key.
 */
package vchat.common.presenter

import vchat.common.greendao.user.UserBase
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

object AccostNotifyDialogContract {

    interface View : ForegroundView {
        fun showMatchedUser(matchKey: String, user: UserBase)

        fun hideDialog()

    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun rejectMatch(matchKey: String)

        abstract fun acceptMatch(matchKey: String, userId: Long)
    }
}
