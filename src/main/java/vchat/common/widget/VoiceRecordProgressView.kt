/*
 * Shows the recording overlay. Only one of two panels, recording or cancel, is visible at a time,
 * and an integer amplitude is bucketed into a level from 0 to 8 for the embedded
 * VoiceRecordVoiceDetectView.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import vchat.common.R

class VoiceRecordProgressView constructor(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_vioce_record_progress, this)
    }

    /**
     * true shows record_layout and hides cancel_layout, false does the reverse; GONE also frees
     * the hidden panel's space.
     */
    fun showRecordState(record: Boolean) {
        if (record) {
            findViewById<ConstraintLayout>(R.id.record_layout).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cancel_layout).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.record_layout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cancel_layout).visibility = View.VISIBLE
        }
    }

    /**
     * Checks the thresholds in rising order and takes the first one the amplitude is below; for
     * example, 58 fails 52 and 57 but is below 60, giving level 2. Any value of 95 or more gives
     * 8, and any value below 52, negatives included, gives 0.
     */
    fun setVoiceDecibel(amplitude: Int) {
        if (amplitude < 52) {
            findViewById<VoiceRecordVoiceDetectView>(R.id.voice_detect_view).setVoiceLevel(0)
        } else if (amplitude < 57) {
            findViewById<VoiceRecordVoiceDetectView>(R.id.voice_detect_view).setVoiceLevel(1)
        } else if (amplitude < 60) {
            findViewById<VoiceRecordVoiceDetectView>(R.id.voice_detect_view).setVoiceLevel(2)
        } else if (amplitude < 75) {
            findViewById<VoiceRecordVoiceDetectView>(R.id.voice_detect_view).setVoiceLevel(3)
        } else if (amplitude < 83) {
            findViewById<VoiceRecordVoiceDetectView>(R.id.voice_detect_view).setVoiceLevel(4)
        } else if (amplitude < 85) {
            findViewById<VoiceRecordVoiceDetectView>(R.id.voice_detect_view).setVoiceLevel(5)
        } else if (amplitude < 90) {
            findViewById<VoiceRecordVoiceDetectView>(R.id.voice_detect_view).setVoiceLevel(6)
        } else if (amplitude < 95) {
            findViewById<VoiceRecordVoiceDetectView>(R.id.voice_detect_view).setVoiceLevel(7)
        } else {
            findViewById<VoiceRecordVoiceDetectView>(R.id.voice_detect_view).setVoiceLevel(8)
        }
    }
}
