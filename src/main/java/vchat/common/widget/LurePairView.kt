/*
 * Cycles through matched pairs, one every 4 seconds: a Handler message picks the next
 * LureMatchedUser, and showUser runs one AnimatorSet that slides both avatars and the name row in,
 * pops a heart, then lifts and fades the card away. setData swaps the list, start and stop toggle
 * isPlaying and the pending message, and resetViews restores the pose the animators begin from.
 */
package vchat.common.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import vchat.common.R
import vchat.common.entity.LureMatchedUser

class LurePairView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val users = mutableListOf<LureMatchedUser>()
    /**
     * Wall-clock time of the last showUser call; 0 means nothing has been shown yet, which makes
     * start show the first pair at once.
     */
    private var lastShowTime = 0L
    private var isPlaying = false
    private var currentIndex = 0
    private var animatorSet: AnimatorSet? = null
    /**
     * Each handled message posts the next one, forming a single chain; an empty list or a cleared
     * isPlaying ends the chain without rescheduling.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (users.isEmpty() || !isPlaying) {
                return
            }

            // show the current pair, then advance to the next one every 4 seconds
            users.getOrNull(currentIndex)?.let { showUser(it) }
            // The empty check above rules out a zero divisor; with 3 pairs the index runs 0, 1, 2,
            // 0.
            currentIndex = (currentIndex + 1) % users.size
            sendEmptyMessageDelayed(0, 4000L)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.lure_pair_layout, this)
        resetViews()
    }

    /**
     * Start pose: avatars pushed 15dp outward, text 40dp to the right, heart and card hidden.
     */
    private fun resetViews() {
        findViewById<FaceImageView>(R.id.one).translationX = -imageOffset.toFloat()
        findViewById<FaceImageView>(R.id.other).translationX = imageOffset.toFloat()
        findViewById<View>(R.id.heart).alpha = 0f
        findViewById<ConstraintLayout>(R.id.root_view).alpha = 0f
        findViewById<ConstraintLayout>(R.id.root_view).translationY = 0f
        findViewById<LinearLayout>(R.id.text).translationX = textOffset.toFloat()
    }

    private fun showUser(user: LureMatchedUser) {
        lastShowTime = System.currentTimeMillis()
        resetViews()
        val set = AnimatorSet()
        val alpha = ObjectAnimator.ofFloat(0f, 1f).apply {
            duration = 400L
            addUpdateListener {
                (it.animatedValue as? Float)?.let { findViewById<ConstraintLayout>(R.id.root_view).alpha = it }
            }
        }

        // Counts from 1 down to 0, so each offset shrinks from the resetViews pose to the laid-out
        // position; at 0.5 the avatars sit 7.5dp out and the text 20dp right.
        val translationX = ObjectAnimator.ofFloat(1f, 0f).apply {
            duration = 600L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                (it.animatedValue as? Float)?.let {
                    findViewById<FaceImageView>(R.id.one).translationX = -imageOffset * it
                    findViewById<FaceImageView>(R.id.other).translationX = imageOffset * it
                    findViewById<LinearLayout>(R.id.text).translationX = textOffset * it
                }
            }
        }

        val scale = ObjectAnimator.ofFloat(0f, 1f).apply {
            duration = 400L
            startDelay = 200
            // The overshoot lets the heart grow past full size before settling at 1; alpha is
            // forced to 1 because resetViews hid the heart.
            interpolator = OvershootInterpolator(5f)
            addUpdateListener {
                (it.animatedValue as? Float)?.let {
                    findViewById<View>(R.id.heart).scaleX = it
                    findViewById<View>(R.id.heart).scaleY = it
                    findViewById<View>(R.id.heart).alpha = 1f
                }
            }
        }

        // With the start delays this runs from about 2.7 to 3.2 seconds after the set starts,
        // inside the 4-second period, raising the card by one avatar height while fading it out.
        val finished = ObjectAnimator.ofFloat(0f, 1f).apply {
            duration = 500L
            startDelay = 1500
            addUpdateListener {
                (it.animatedValue as? Float)?.let {
                    if (width <= 0) {
                        return@let
                    }

                    findViewById<ConstraintLayout>(R.id.root_view).translationY =
                        -findViewById<FaceImageView>(R.id.one).height * it
                    findViewById<ConstraintLayout>(R.id.root_view).alpha = 1 - it
                }
            }
        }

        set.playTogether(alpha, translationX)
        // Same order as play(scale).after(translationX) and play(finished).after(scale).
        set.playSequentially(translationX, scale, finished)
        // Cancelling the previous set stops its listeners from writing into the same views while
        // the new pair animates.
        animatorSet?.cancel()
        animatorSet = set
        set.start()
        findViewById<FaceImageView>(R.id.one).setImageUrl(user.maleAvatar)
        findViewById<FaceImageView>(R.id.other).setImageUrl(user.femaleAvatar)
        findViewById<TextView>(R.id.one_text).text = user.maleNickname
        findViewById<TextView>(R.id.other_text).text = user.femaleNickname
    }

    fun stop() {
        if (!isPlaying) {
            return
        }

        isPlaying = false
        handler.removeCallbacksAndMessages(null)
    }

    fun pause() {
        stop()
    }

    fun start() {
        if (isPlaying) {
            return
        }

        // Clears any leftover message before posting, so only one chain is started.
        handler.removeCallbacksAndMessages(null)
        isPlaying = true
        // After a pause the delay is the time since the last show, clamped to 0..4000 ms: 1500 ms
        // elapsed gives 1500 ms, and 10 s elapsed gives 4000 ms.
        if (lastShowTime == 0L) {
            handler.sendEmptyMessage(0)
        } else {
            handler.sendEmptyMessageDelayed(
                0, minOf(
                    4000L, maxOf(
                        System.currentTimeMillis() - lastShowTime, 0L
                    )
                )
            )
        }
    }

    /**
     * Restarts from the first pair without touching playback state.
     */
    fun setData(list: List<LureMatchedUser>) {
        currentIndex = 0
        users.clear()
        users.addAll(list)
    }

    companion object {
        /**
         * Pixel offsets are computed once from the application context when the class is first
         * used.
         */
        private val imageOffset =
            DensityUtil.dp2px(KlCore.getApplicationContext(), 15f)
        private val textOffset =
            DensityUtil.dp2px(KlCore.getApplicationContext(), 40f)
    }
}
