/*
 * An SVGAImageView that plays SVGA entities one at a time in arrival order. play appends to the
 * queue and tries to start; while an animation runs, the new entity waits. The onFinished callback
 * fires after the single loop set in init and pulls the next entity. When the queue runs dry, the
 * view notifies callBack, drops its drawable and hides itself.
 */
package vchat.common.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.kevin.core.utils.LogUtil
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import java.util.LinkedList

class SvgaQueuePlayer(
    context: Context?, attrs: AttributeSet?
) :
    SVGAImageView(context, attrs), AnimPlayerContract.IPlayer {
    /**
     * Holds only entities not yet started; the one currently playing has already been removed.
     */
    private val queue = LinkedList<SVGAVideoEntity>()
    var callBack: AnimPlayerContract.IView? = null

    init {
        visibility = GONE
        loops = 1
        callback = object : SVGACallback {
            override fun onFinished() {
                LogUtil.v("haoran", "")
                playNext()
            }

            override fun onRepeat() {
                LogUtil.v("haoran", "")
            }

            override fun onStep(frame: Int, percentage: Double) {
                LogUtil.v("haoran", "")
            }
        }
    }

    private fun playNext() {
        val current = queue.getOrNull(0)
        if (current != null) {
            // Leaves current at the head of the queue so that onFinished starts it later.
            if (isAnimating) return
            queue.removeFirst()
            visibility = VISIBLE
            setVideoItem(current)
            startAnimation()
        } else {
            // Also reached when onFinished fires with nothing queued, which is the normal end of
            // the last animation.
            callBack?.onPlayComplete()
            setImageDrawable(null)
            LogUtil.v("haoran", "$drawable")
            visibility = GONE
        }
    }

    override fun play(data: Any) {
        LogUtil.d("SvgaQueuePlayer", "playAnim()")
        if (data is SVGAVideoEntity) {
            queue.add(data)
            playNext()
        }
    }

    override fun stop() {
        LogUtil.d("SvgaQueuePlayer", "releaseAnim()")
        stopAnimation()
    }

    override fun getView(): View {
        return this
    }
}
