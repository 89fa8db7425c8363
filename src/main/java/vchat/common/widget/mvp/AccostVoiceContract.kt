/*
 * Defines view callbacks for the upload and send outcomes of an accost voice clip; the presenter
 * declares no methods of its own.
 */
package vchat.common.widget.mvp

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface AccostVoiceContract {

    interface View : ForegroundView {

        fun onUploadSuccess(voiceUrl: String, duration: Long)

        fun onUploadFailed()

        fun onSendSuccess()

        fun onSendFailed()
    }

    abstract class Presenter : ForegroundPresenter<View>()
}
