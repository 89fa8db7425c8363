package vchat.account.login.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import vchat.common.widget.VoiceRecordBarView

/**
 * Records one voice greeting with the hold-to-record bar and hands the file and its length in
 * seconds to the host activity, then closes.
 */
class AudioRecordFragment : DialogFragment() {

    interface OnVoiceRecordedListener {
        fun onVoiceRecorded(voiceLocalPath: String, voiceTime: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recordBar = VoiceRecordBarView(requireContext(), null)
        recordBar.finishRecord = { path, duration ->
            (activity as? OnVoiceRecordedListener)?.onVoiceRecorded(path, (duration / 1000).toInt())
            dismissAllowingStateLoss()
        }
        return recordBar
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            AudioRecordFragment().show(fragmentManager, "AudioRecordFragment")
        }
    }
}
