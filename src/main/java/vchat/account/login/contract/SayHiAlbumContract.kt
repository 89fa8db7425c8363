/*
 * The presenter must implement submitSayHi(content), and the view offers an onSubmitSuccess
 * callback.
 */
package vchat.account.login.contract

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface SayHiAlbumContract {
    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun submitSayHi(content: String)
    }

    interface View : ForegroundView {
        fun onSubmitSuccess()
    }
}
