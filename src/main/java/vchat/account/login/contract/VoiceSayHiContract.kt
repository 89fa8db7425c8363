/*
 * The presenter adds nothing to ForegroundPresenter. The view gets a show flag, text and voice
 * content list, and status codes for each URL.
 */
package vchat.account.login.contract

import vchat.common.entity.VoiceContent
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface VoiceSayHiContract {

    abstract class Presenter : ForegroundPresenter<View>()

    interface View : ForegroundView {
        fun onContentsLoaded(show: Boolean, text: String?, contentList: List<VoiceContent>?)
        fun showVoiceStatus(url: String, status: Int)
    }
}
