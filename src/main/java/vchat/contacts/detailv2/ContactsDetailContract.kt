/*
 * Defines the contact-detail presenter and view pair. The presenter starts from the launching
 * intent and handles like, info-action and reload requests. The view receives the loaded user,
 * like results, bottom-bar visibility and finish requests.
 */
package vchat.contacts.detailv2

import android.content.Intent

import vchat.common.greendao.user.User
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface ContactsDetailContract {

    abstract class IPresenter : ForegroundPresenter<IView>() {
        abstract fun start(intent: Intent)

        abstract fun requestInfoAction(userId: Long)

        abstract fun setLike(userId: Long, like: Boolean)

        abstract fun reloadContact()
    }


    interface IView : ForegroundView {
        fun showContactInfo2(user: User)

        fun finishSelf2()

        fun onLikeResult(isLike: Boolean, isSuccess: Boolean, reason: String)

        fun setBottomViewVisibility2(visible: Boolean)
    }
}
