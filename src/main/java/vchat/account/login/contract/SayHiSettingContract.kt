/*
 * The presenter must implement requestSettings, and the view shows a SayHiSettingData that may be
 * null.
 */
package vchat.account.login.contract

import vchat.account.login.bean.SayHiSettingData
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface SayHiSettingContract {
    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun requestSettings()
    }

    interface View : ForegroundView {
        fun showSettings(data: SayHiSettingData?)
    }
}
