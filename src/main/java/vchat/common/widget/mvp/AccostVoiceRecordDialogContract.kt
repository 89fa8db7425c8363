/*
 * Links a voice-recording dialog's view, which receives loaded voice contents, a recording-started
 * signal and duration changes, to a presenter that starts and finishes recording.
 */
package vchat.common.widget.mvp

import vchat.common.entity.VoiceContent
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface AccostVoiceRecordDialogContract {

    interface View : ForegroundView {

        fun onVoiceContentLoaded(contents: List<VoiceContent>)

        fun onRecordStarted()

        fun onRecordDurationChanged(duration: Int)

    }

    abstract class Presenter : ForegroundPresenter<View>() {

        abstract fun startRecording()

        abstract fun finishRecording()

    }

}
