/*
 * Video view that loads a url on construction and signals, through call, when playback should end.
 * That signal comes from a timer of sec seconds started at the first frame, from completion, or
 * from an error. All three paths go through finishOnce, which invokes call at most once and clears
 * pending timer messages. firstFirstFrame is invoked on the first frame, after the timer is
 * scheduled. destroy also clears the timer, so a pending delay cannot end playback after teardown.
 */
package vchat.common.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import com.kevin.core.utils.LogUtil
import com.qukan.media.player.utils.IQkmPlayer

class FakeVideoView(context: Context, url: String, private val sec: Int, private val call: () -> Unit, private val firstFirstFrame: () -> Unit) : QttVideoView(context) {

    /**
     * The message content is ignored; any delivered message ends playback.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            finish()
        }
    }

    /**
     * Set on the first finish so that a timer firing after completion, or repeated errors, cannot
     * run call a second time.
     */
    private var callbackInvoked = false

    init {
        setVideoUrl(url)
        prepare(false)
    }

    private fun finishOnce() {
        if (callbackInvoked) {
            handler.removeCallbacksAndMessages(null)
            return
        }
        callbackInvoked = true
        call()
        handler.removeCallbacksAndMessages(null)
    }

    private fun finish() {
        finishOnce()
    }


    override fun destroy() {
        super.destroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun firstFrameShow() {
        super.firstFrameShow()
        LogUtil.print("lisi", (sec * 1000L).toString())
        // The delay is in milliseconds and uses a Long product, so sec 5 gives 5000 ms without any
        // Int overflow.
        handler.sendEmptyMessageDelayed(0, sec * 1000L)
        firstFirstFrame()
    }

    override fun onComplete() {
        super.onComplete()
        LogUtil.print("lisi", "")
        finishOnce()
    }

    override fun onError(code: Int, arg0: Int, arg1: Int) {
        super.onError(code, arg0, arg1)
        LogUtil.print("lisi", "$code $arg0 $arg1")
        finishOnce()
    }

    override fun rendMode(): IQkmPlayer.AspectRatio {
        return IQkmPlayer.AspectRatio.AR_ASPECT_FILL_PARENT
    }

    override fun enableLoading(): Boolean {
        return false
    }




}
