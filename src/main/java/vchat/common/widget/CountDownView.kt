/*
 * Compound view inflated from a layout that holds a voice-level image, a countdown text and a
 * message line. The constructor inflates the layout, binds the three children, then calls
 * resetState for the default look. In that state the voice image is shown at level 20, the
 * countdown text is hidden and the message shows the cancel hint. onMeasure forces a 120dp size on
 * any dimension that the parent only bounds with AT_MOST.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import vchat.common.R

class CountDownView : ConstraintLayout {

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        val view = LayoutInflater.from(context).inflate(R.layout.common_dialog_count_down, this, true)
        voiceImage = view.findViewById(R.id.iv_voice)
        countDownText = view.findViewById(R.id.tv_count_down_str)
        messageText = view.findViewById(R.id.tv_message)
        // Must run after the three findViewById calls, because resetState touches every bound
        // child.
        resetState()
    }

    private val voiceImage: VoiceImageView
    private val countDownText: TextView
    private val messageText: TextView
    private var voiceLevel: Double = 0.0

    fun resetState() {
        voiceLevel = 20.0
        voiceImage.setVoice(20.0)
        messageText.text = context.getString(R.string.common_cancel_by_finger)
        voiceImage.visibility = View.VISIBLE
        countDownText.visibility = View.GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = SizeUtils.dp2px(120f)
        val width = SizeUtils.dp2px(120f)
        // Each AT_MOST dimension is swapped for an exact 120dp spec, so wrap_content inside a
        // 300dp parent measures 120dp. EXACTLY and UNSPECIFIED specs pass through unchanged.
        if ((MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST)
            && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST)
        ) {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec)
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
