/*
 * Video view that reports a status code to a single Callback and keeps playback muted, showing the
 * thumbnail again once a clip completes.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet

class LureVideoView(context: Context, attrs: AttributeSet?) :
    QttVideoView(context, attrs) {

    interface Callback {
        fun onStatusChange(status: Int)
    }

    // 1: preparing, 2: first frame shown, 3: completed, 4: error
    var status: Int = 0
        set(value) {
            // Only real changes notify, so repeated values do not fire the callback again.
            if (value != field) {
                field = value
                callback?.onStatusChange(value)
            }
        }

    var callback: Callback? = null

    init {
        mFaceImageView.setProcessor(1)
    }

    override fun firstFrameShow() {
        super.firstFrameShow()
        status = 2
    }

    override fun enableLoading(): Boolean {
        return false
    }

    override fun onComplete() {
        super.onComplete()
        // After completion the cover image is placed back over the video when a thumbnail exists.
        if (mThumbnail != null && mThumbnail!!.isNotEmpty()) {
            mFaceImageView.visibility = VISIBLE
            mFaceImageView.setImageUrl(mThumbnail)
        }
        status = 3
    }

    override fun onError(code: Int, extra1: Int, extra2: Int) {
        super.onError(code, extra1, extra2)
        status = 4
    }

    override fun onPrepared() {
        super.onPrepared()
        setAudioVolume(0f)
        mute(true)
    }

    override fun prepare(isLoop: Boolean) {
        super.prepare(isLoop)
        // Set after the base prepare call, so the callback sees 1 whenever preparing follows a
        // different status.
        status = 1
    }
}
