/*
 * Declares the task dialog's sign-in MVP pair: signIn takes a diamond amount, and the view hears
 * of success, with a diamond count, or of failure.
 */
package vchat.faceme.contract

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface TaskDialogContract {
    interface View : ForegroundView {
        fun onSignInFailed()

        fun onSignInSuccess(diamond: Int)
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun signIn(signDiamond: Int)
    }
}
