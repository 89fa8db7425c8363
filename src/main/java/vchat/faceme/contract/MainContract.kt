/*
 * Declares the main screen's MVP pair: start takes a possibly null Intent and
 * checkPrivacyDialogShow is a second entry, while the view gets callbacks for closing, login,
 * filling, moving on and showing a privacy dialog built from ConfigInfo.
 */
package vchat.faceme.contract

import android.content.Intent
import vchat.common.entity.response.ConfigInfo
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface MainContract {
    interface View : ForegroundView {
        fun onCloseApp()

        fun onFill()

        fun onLogin(ignoreLaunch: Boolean)

        fun onNext()

        fun onPrivacyDialogNext()

        fun onShowLogin()

        fun onShowPrivacyDialog(info: ConfigInfo)
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun checkPrivacyDialogShow()

        abstract fun start(intent: Intent?)
    }
}
