/*
 * Declares the accost dialog's MVP pair: the presenter submits a list of users and the view is
 * told once the submission succeeds.
 */
package vchat.faceme.contract

import vchat.common.greendao.user.UserBase
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import java.util.ArrayList

interface AccostDialogContract {
    interface View : ForegroundView {
        fun onSubmitSuccess()
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun submit(users: ArrayList<UserBase>)
    }
}
