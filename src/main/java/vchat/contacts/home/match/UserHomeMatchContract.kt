/*
 * Defines the MVP contract for the match screen. The view reports selection and failure and closes
 * itself, while the presenter starts, stops, accepts and requests matches, with startMatch called
 * first from the activity's init.
 */
package vchat.contacts.home.match

import vchat.common.greendao.user.UserBase
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface UserHomeMatchContract {
    interface IView : ForegroundView {
        fun onUserSelected(user: UserBase)
        fun onMatchFailed(delay: Long)
        fun finishMatch()
        fun finishIfAlive()
    }

    abstract class IPresenter : ForegroundPresenter<IView>() {
        abstract fun stopMatch(cancelled: Boolean)
        abstract fun startMatch(isFree: Boolean, isVideo: Boolean)
        abstract fun requestMatch(userId: Long)
        abstract fun acceptMatch()
    }
}
