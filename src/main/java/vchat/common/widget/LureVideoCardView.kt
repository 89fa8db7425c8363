/*
 * Card that hosts a LureVideoView, listens to its status changes and shows an online or busy label
 * with matching icons, and can mask its corners with a colored MaskRoundRectDrawable foreground.
 * setData plays a muted, non-looping preview only the first time a user is bound. It then marks
 * the user, so later binds show just the cover in the busy state. The video is destroyed when the
 * card leaves the window.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.kevin.core.utils.LogUtil
import vchat.common.R
import vchat.common.entity.LureCoverUsers

open class LureVideoCardView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), LureVideoView.Callback {

    /**
     * Both stay 0, with masking off, unless set from XML or the setters; a color of 0 also
     * disables masking.
     */
    private var radiusColor: Int = 0
    private var radius: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.lure_video_card_layout, this)
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.LureVideoCardView, 0, 0)
            setRadioColor(typedArray.getColor(R.styleable.LureVideoCardView_radius_color, 0))
            setRadio(typedArray.getDimensionPixelOffset(R.styleable.LureVideoCardView_radius, 0))
            typedArray.recycle()
        }
        findViewById<LureVideoView>(R.id.video).callback = this
    }

    private fun updateForeground() {
        // The mask needs both a positive radius and a non-zero color; the video's first child gets
        // the same color as its background.
        val drawable = if (radius > 0 && radiusColor != 0) {
            findViewById<LureVideoView>(R.id.video).getChildAt(0)
                .setBackgroundColor(radiusColor)
            MaskRoundRectDrawable(radiusColor, radius.toFloat())
        } else {
            null
        }

        foreground = drawable
    }

    private fun updateStatusView(status: Int) {
        // status 3: playback has completed
        if (status == 3) {
            findViewById<TextView>(R.id.status_view).setText(R.string.lure_mcn_status_busy)
            findViewById<TextView>(R.id.status_view).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.lure_status_busy, 0, 0, 0
            )
            findViewById<ImageView>(R.id.control_view)
                .setImageResource(R.mipmap.lure_video_control_busy)
        } else {
            // Every other status, including preparing, first frame and error, shows the online
            // state.
            findViewById<TextView>(R.id.status_view).setText(R.string.common_text_online)
            findViewById<TextView>(R.id.status_view).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.lure_status_online, 0, 0, 0
            )
            findViewById<ImageView>(R.id.control_view)
                .setImageResource(R.mipmap.lure_video_control_online)
        }
    }

    open fun releaseVideo() {
        findViewById<LureVideoView>(R.id.video).destroy()
    }

    /**
     * Frees the player each time the card leaves the window, through the overridable releaseVideo.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseVideo()
    }

    override fun onStatusChange(status: Int) {
        updateStatusView(status)
    }

    open fun setData(user: LureCoverUsers) {
        findViewById<TextView>(R.id.name_view).text = user.nickname
        // Stops the current clip before the source is switched.
        findViewById<LureVideoView>(R.id.video).stop()
        LogUtil.e("jdoe", user.isPlayed.toString())
        if (!user.isPlayed) {
            // A downloaded copy is preferred when it exists on disk; otherwise the remote URL is
            // used.
            val saveFile = user.nativeFile
            if (saveFile != null && saveFile.exists()) {
                findViewById<LureVideoView>(R.id.video).setVideoUrl(saveFile.absolutePath)
            } else {
                findViewById<LureVideoView>(R.id.video).setVideoUrl(user.videoUrl)
            }
            LogUtil.e("jdoe", user.videoUrl.toString())
            LogUtil.e("jdoe", user.coverImg.toString())
            findViewById<LureVideoView>(R.id.video).setThumbnail(user.coverImg)
            findViewById<LureVideoView>(R.id.video).mute(true)
            findViewById<LureVideoView>(R.id.video).setAudioVolume(0f)
            // prepare(false) plays once without looping, so completion drives status 3 and the
            // busy label.
            findViewById<LureVideoView>(R.id.video).prepare(false)
            // Marked right after preparing, so rebinding the same user never replays the clip.
            user.isPlayed = true
        } else {
            findViewById<LureVideoView>(R.id.video).showThumbnail(user.coverImg)
            updateStatusView(3)
        }
    }

    fun setRadio(radius: Int) {
        LogUtil.e("jdoe", radius.toString())
        // The foreground is rebuilt only when the value actually differs.
        if (radius != this.radius) {
            this.radius = radius
            updateForeground()
        }
    }

    fun setRadioColor(radiusColor: Int) {
        if (this.radiusColor != radiusColor) {
            this.radiusColor = radiusColor
            updateForeground()
        }
    }
}
