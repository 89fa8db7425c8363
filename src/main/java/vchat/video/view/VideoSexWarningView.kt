/*
 * Shows a warning text and passes taps on its warning icon to a single registered listener.
 */
package vchat.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import kotlinx.android.synthetic.main.view_video_sex_warning.view.*
import vchat.video.R

/**
 * 视频聊天提示语View（色情告警）
 */
class VideoSexWarningView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs){

    interface WarningClickListener {
        fun onWarningClick()
    }

    var mListener: WarningClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_sex_warning, this)
        findViewById<AppCompatImageView>(R.id.iv_sex_warning).setOnClickListener {
            // With no listener set, the tap does nothing.
            mListener?.onWarningClick()
        }
    }

    /**
     * 设置色情告警提示内容
     */
    fun setWarning(text: String){
        tv_sex_warning.text = text
    }

    fun setCloseListener(listener: WarningClickListener) {
        // Replaces any earlier listener; mListener is public, so it can also be assigned directly.
        mListener = listener
    }
}
