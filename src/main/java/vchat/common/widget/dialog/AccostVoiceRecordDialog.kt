/*
 * Shows a bottom sheet where the user picks a preset voice or records a new one, and it only lets
 * either go out once accostCount has reached userNum. The voice list and userNum come in through
 * the fragment arguments and are read in onViewCreated. Choices from AccostVoiceRecordView go
 * straight to voiceSelectListener. Recordings are uploaded by the AccostVoicePresenter extension
 * presenter, and onUploadSuccess then hands the result to the same listener. EventBus registration
 * spans onViewCreated to onDestroyView, so a call opening can stop an active recording.
 */
package vchat.common.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.R
import vchat.common.call.OpenCallActivityEvent
import vchat.common.entity.VoiceContent
import vchat.common.mvp.BottomFragmentDialog
import vchat.common.widget.AccostVoiceRecordView
import vchat.common.widget.mvp.AccostVoiceContract
import vchat.common.widget.mvp.AccostVoicePresenter
import vchat.common.widget.mvp.AccostVoiceRecordDialogContract
import vchat.common.widget.mvp.AccostVoiceRecordDialogPresenter

class AccostVoiceRecordDialog : BottomFragmentDialog<AccostVoiceRecordDialogContract.Presenter>(),
    AccostVoiceRecordDialogContract.View, AccostVoiceContract.View {

    private var voiceList: List<VoiceContent>? = null
    var userNum: Int = 0
        private set
    var accostCount: Int = 0
        private set
    var dismissCallback: (() -> Unit)? = null
    var voiceSelectListener: ((VoiceContent) -> Unit)? = null

    companion object {
        /**
         * Packs the list and count into arguments and shows the dialog at once, so callers get a
         * dialog that is already being added to the fragment manager; a null list leaves the
         * record view hidden until onVoiceContentLoaded supplies voices.
         */
        fun newInstance(
            fragmentManager: FragmentManager,
            list: ArrayList<VoiceContent>?,
            userNum: Int
        ): AccostVoiceRecordDialog {
            val dialog = AccostVoiceRecordDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList("voice_list", list)
            bundle.putInt("user_num", userNum)
            dialog.arguments = bundle
            dialog.show(fragmentManager)
            return dialog
        }
    }

    override fun getDimAmount(): Float {
        return 0.2f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read here rather than in onCreate, so userNum keeps its default of 0 until
        // the view exists.
        arguments?.let {
            voiceList = it.getParcelableArrayList("voice_list")
            userNum = it.getInt("user_num")
        }
        EventBus.getDefault().register(this)
        // The record view starts hidden and becomes visible only when a non-null list is present,
        // either from the arguments or later from the presenter.
        requireView().findViewById<AccostVoiceRecordView>(R.id.voice_record_view).visibility =
            View.GONE
        voiceList?.let {
            requireView().findViewById<AccostVoiceRecordView>(R.id.voice_record_view)
                .setData(it)
            requireView().findViewById<AccostVoiceRecordView>(R.id.voice_record_view).visibility =
                View.VISIBLE
        }
        requireView().findViewById<AccostVoiceRecordView>(R.id.voice_record_view).setListener(object :
            AccostVoiceRecordView.IAccostVoice {
            override fun onSendVoice(voice: VoiceContent) {
                // Sending is blocked unless accostCount is nonzero and at least userNum. For
                // example, with userNum 3, a count of 2 opens the promote dialog and a count of 3
                // sends. A count of 0 always blocks, even when userNum is 0.
                if (accostCount == 0 || accostCount < userNum) {
                    PromoteAccostCountDialog.showDialog(activity?.supportFragmentManager)
                } else {
                    voiceSelectListener?.invoke(voice)
                }
            }

            override fun onRecordFinish(path: String, duration: Long) {
                // Uses the same gate as onSendVoice. On success the recording is uploaded through
                // the extension presenter registered in onCreateExtendPresenters, so the cast
                // depends on that registration having happened.
                if (accostCount == 0 || accostCount < userNum) {
                    PromoteAccostCountDialog.showDialog(activity?.supportFragmentManager)
                } else {
                    (getExtendPresenter(AccostVoicePresenter::class.java) as AccostVoicePresenter)
                        .uploadLocalAccostVoice(path, duration)
                }
            }

        })
        // Results of these presenter calls come back through the View callbacks below, and
        // onRecordStarted closes this dialog.
        mPresenter.startRecording()
        mPresenter.finishRecording()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it touches the view. The safe-call on view covers an event
     * that arrives after the view is gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startVideoCallEvent(event: OpenCallActivityEvent?) {
        view?.findViewById<AccostVoiceRecordView>(R.id.voice_record_view)?.stopRecording()
    }

    /**
     * Registers the presenter that the record-finish callback later looks up by class.
     */
    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        registerExtendPresenter(AccostVoicePresenter())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_accost_voices, null)
    }

    override fun createPresenter(): AccostVoiceRecordDialogContract.Presenter {
        return AccostVoiceRecordDialogPresenter()
    }

    override fun onVoiceContentLoaded(voices: List<VoiceContent>) {
        voiceList = voices
        requireView().findViewById<AccostVoiceRecordView>(R.id.voice_record_view).setData(voices)
        requireView().findViewById<AccostVoiceRecordView>(R.id.voice_record_view).visibility =
            View.VISIBLE
    }

    /**
     * Overwrites accostCount with the reported value, and the send gate in the record view's
     * callbacks compares that value against userNum.
     */
    override fun onRecordDurationChanged(duration: Int) {
        accostCount = duration
    }

    /**
     * Fires dismissCallback before closing, so the caller is told even though the dismissal goes
     * around onCancel.
     */
    override fun onRecordStarted() {
        dismissCallback?.invoke()
        dismissAllowingStateLoss()
    }

    override fun onSendSuccess() {

    }

    override fun onSendFailed() {

    }

    /**
     * Builds a VoiceContent from the uploaded file's path and its duration, narrowed from Long to
     * Int, and passes it to the same listener that preset selections use.
     */
    override fun onUploadSuccess(path: String, duration: Long) {
        voiceSelectListener?.invoke(VoiceContent("", duration.toInt(), path))
    }

    override fun onUploadFailed() {
        dismissCallback?.invoke()
    }

    /**
     * Back-press or outside-tap cancellations notify dismissCallback before the base class handles
     * the cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismissCallback?.invoke()
        super.onCancel(dialog)
    }
}
