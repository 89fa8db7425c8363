/*
 * An ImageView that spins a loading icon without end, but only while it is attached to a window
 * and its own visibility is VISIBLE. The attach, detach and setVisibility overrides each record
 * the new state and then call updateAnimation. That method starts the animator the first time,
 * resumes it after a pause and pauses it otherwise, so the icon keeps its angle between runs.
 */
package vchat.video.v2

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import vchat.video.R

class FaceVideoTranProgressIcon(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    /**
     * Each cycle turns the view from 0 to 360 degrees.
     */
    private val rotationAnimator: ObjectAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f)
    init {
        setImageResource(R.mipmap.face_video_2_tran_loading)
        rotationAnimator.run {
            repeatCount = ObjectAnimator.INFINITE
            // With RESTART, each cycle jumps from 360 back to 0, which is the same angle, so the
            // spin looks continuous.
            repeatMode = ObjectAnimator.RESTART
        }
    }

    private fun updateAnimation() {
        if (attached && visibility == VISIBLE) {
            // start runs only once. After that, pause and resume keep the current angle instead of
            // restarting from 0.
            if (!rotationAnimator.isStarted) {
                rotationAnimator.start()
            }
            if (rotationAnimator.isPaused) {
                rotationAnimator.resume()
            }
        } else {
            if (rotationAnimator.isStarted) {
                rotationAnimator.pause()
            }
        }
    }

    /**
     * This is set before updateAnimation runs in the attach and detach callbacks, so the check
     * sees the new state.
     */
    private var attached: Boolean = false
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        updateAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        updateAnimation()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        updateAnimation()
    }
}
