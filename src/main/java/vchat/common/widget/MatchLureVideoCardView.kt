/*
 * Wraps a lure video card for the match screen so its video starts only when the match manager
 * points at this card's position, never by autoplay. setData attaches a player listener before the
 * parent binds the user, so onPrepared can start playback if the card is already current. Callers
 * can also poll canPlay and then call play. played records a start since the last setData and
 * blocks further starts through canPlay.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet

import com.kevin.core.utils.LogUtil

import vchat.common.R
import vchat.common.entity.LureCoverUsers
import vchat.common.manager.MatchManager

class MatchLureVideoCardView(context: Context, attrs: AttributeSet?) :
    LureVideoCardView(context, attrs) {

    var pos = 0

    var played = false

    private val video: LureVideoView
        get() = findViewById(R.id.video)

    fun play() {
        video.startPlay()
    }

    fun isCurrentLure(): Boolean {
        val manager = MatchManager.getInstance()
        // All three must hold: for pos 2, currentPos 2 with the manager stopped but visible still
        // returns false.
        return manager.isStopped && manager.currentPos == pos && !manager.isVisible()
    }

    fun canPlay(): Boolean {
        return isPrepared() && !played && isCurrentLure() && !video.isPlaying
    }

    fun isPrepared(): Boolean {
        return video.mIsPrepared
    }

    fun release() {
        video.destroy()
    }

    fun stopIfPlaying() {
        if (video.isPlaying) {
            video.stop()
        }
    }

    override fun setData(user: LureCoverUsers) {
        // With autoplay off, playback begins only in onPrepared or through play.
        video.mAutoPlay = false
        played = false
        video.setVideoPlayerListener(object : QttVideoView.IVideoPlayer {
            override fun onRenderStart2() {
            }

            override fun onBufferingStart2() {
            }

            override fun onBufferingEnd2() {
            }

            override fun onError(code: Int) {
            }

            override fun onComplete() {
                LogUtil.log("kevin_lureview", "onComplete pos:$pos")
            }

            override fun onPrepared() {
                LogUtil.log("kevin_lureview", "onPrepared pos:$pos")

                // If the card is not current when prepared, nothing starts here; canPlay becomes
                // true once it is current, since prepared is set and played is still false.
                if (isCurrentLure()) {
                    LogUtil.log("kevin_lureview", "to play")
                    video.startPlay()
                    played = true
                }
            }
        })
        super.setData(user)
    }

    /**
     * The empty body means the parent's release logic never runs for this card; release() destroys
     * the video instead.
     */
    override fun releaseVideo() {
    }
}
