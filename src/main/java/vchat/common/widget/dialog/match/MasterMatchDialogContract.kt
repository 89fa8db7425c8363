/*
 * Defines the dialog's view callbacks for closing, recharging and the accept-button count, and the
 * presenter's info-loading and accept-by-user-id actions.
 */
package vchat.common.widget.dialog.match

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface MasterMatchDialogContract {
    interface View : ForegroundView {
        fun onClose()
        fun goRecharge()

        fun updateAcceptButtonText(count: Int)
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun requestMasterInfo()
        abstract fun acceptMatch(userId: Long)
    }
}
