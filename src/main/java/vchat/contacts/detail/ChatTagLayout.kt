/*
 * Shows one chat tag's icon, name and voice length, and toggles playback of its voice clip when
 * the voice row is tapped. setData binds the views and the click handler. startPlayback first
 * tears down any earlier player, unmutes self through RoomManager, restarts the Lottie animation
 * and prepares a new MediaPlayer asynchronously. stopPlayback resets the animation, releases the
 * player and mutes self again, and it runs on completion, on a second tap and on detach.
 */
package vchat.contacts.detail

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.LogUtil
import vchat.common.util.TimeFormatUtil
import vchat.common.voice.manager.RoomManager
import vchat.contacts.R

class ChatTagLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.chat_tag_layout, this)
    }

    private var player: MediaPlayer? = null
    private var playing: Boolean = false


    /**
     * 开始播放
     */
    private fun startPlayback(sound: String) {
        // Releases any earlier player first, so at most one clip is held and the mute state starts
        // from muted before the unmute below.
        stopPlayback()
        try {
            RoomManager.getInstance().unmuteSelf()
            LogUtil.i("lmorgan", "play:$sound")
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(sound)
            // The clip starts only once prepared and only if playing is still true, so a stop
            // between prepareAsync and preparation keeps it silent.
            mediaPlayer.setOnPreparedListener { mp -> if (playing) mp.start() }
            mediaPlayer.setOnCompletionListener({ stopPlayback() })
            findViewById<LottieAnimationView>(R.id.animation_view).cancelAnimation()
            findViewById<LottieAnimationView>(R.id.animation_view).progress = 0f
            findViewById<LottieAnimationView>(R.id.animation_view).playAnimation()
            // Set before prepareAsync so the prepared callback sees it.
            playing = true
            mediaPlayer.prepareAsync()
            player = mediaPlayer
        } catch (e: Exception) {
            // Any failure while setting up mutes self again, undoing the unmute above.
            RoomManager.getInstance().muteSelf()
            LogUtil.e("lmorgan", "[catche]", e)
        }
    }

    /**
     * 停止播放
     */
    fun stopPlayback() {
        try {
            findViewById<LottieAnimationView>(R.id.animation_view).cancelAnimation()
            findViewById<LottieAnimationView>(R.id.animation_view).progress = 0f
            // stop is called only while playing, but release always runs to free the native
            // player.
            player?.let {
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
            }
            player = null
            playing = false
            RoomManager.getInstance().muteSelf()
        } catch (ignore: Exception) {
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaving the window releases the player and re-mutes self, so no audio outlives the view.
        stopPlayback()
    }

    fun setData(tag: ContactsDetailContract.TagVoice) {
        findViewById<FaceImageView>(R.id.icon).setImageUrl(tag.tag.icon)
        findViewById<TextView>(R.id.name).text = tag.tag.name
        findViewById<TextView>(R.id.time).text =
                TimeFormatUtil.formatVoiceDuration(tag.duration)
        findViewById<LinearLayout>(R.id.voice_layout).setOnClickListener {
            if (player?.isPlaying == true) {
                stopPlayback()
            } else {
                startPlayback(tag.sound)
            }
        }

    }
}
