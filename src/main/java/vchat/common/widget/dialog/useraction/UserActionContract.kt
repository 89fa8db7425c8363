/*
 * Pairs a foreground view that hears when a user action has finished with a presenter that blocks
 * or unblocks a given user.
 */
package vchat.common.widget.dialog.useraction

import vchat.common.greendao.user.UserBase
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface UserActionContract {

    interface View : ForegroundView {

        fun onUserActionDone()
    }

    abstract class Presenter : ForegroundPresenter<View>() {

        abstract fun blockUser(isAdd: Boolean, user: UserBase)
    }
}
