/*
 * Shows one gift notice in a room: the sender's avatar and name, the gift's name and icon, then
 * animates the view in, holds it and moves it away. show fills the layout, then plays a slide-in
 * sequence when no set is started, or replays in place when one is already running. Only one
 * AnimatorSet is kept, and starting a new one cancels the previous one. A cancelled set never
 * hides the view or fires the finish callback. computeKey combines the sender id and gift id into
 * one hash.
 */
package vchat.common.widget.room

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.LogUtil
import vchat.common.R
import vchat.common.entity.GiftBean
import vchat.common.greendao.user.UserBase

class GiftAnimationItem(context: Context, attrs: AttributeSet?) :
    AbsRoomAnimationItem(context, attrs) {
    /**
     * 1 selects the first background image, and any other value selects the second.
     */
    var position = 1

    private var animatorSet: AnimatorSet? = null
    private var user: UserBase? = null
    private var gift: GiftBean? = null
    /**
     * Hold time in milliseconds, reset from the gift price by each show call.
     */
    private var displayDuration: Long = 1500
    fun computeKey(): Int {
        return computeKey(user, gift)
    }

    fun show(from: UserBase, info: GiftBean, callback: CallBack) {
        this.user = from
        this.gift = info
        // A price of 500 or more holds for 20000 ms, while 499 holds for 5000 ms.
        displayDuration = if (info.giftPrice >= 500) 20000 else 5000
        if (position == 1) {
            (findViewById<View>(R.id.bg) as ImageView).setImageResource(R.mipmap.gift_animation_1_bg)
        } else {
            (findViewById<View>(R.id.bg) as ImageView).setImageResource(R.mipmap.gift_animation_2_bg)
        }
        val faceImageView = findViewById<FaceImageView>(R.id.face_image_view)
        faceImageView.setAsCircle()
        faceImageView.setImageUrl(from.thumbnailAvatar)
        val titleView = findViewById<TextView>(R.id.title)
        titleView.text = from.showRemarkName
        val desView = findViewById<TextView>(R.id.des)
        desView.text = "送出 " + info.getGitfName()
        LogUtil.d(
            "alex_gift_test",
            "gift icon:" + info.getGiftUrl()
        )
        (findViewById<View>(R.id.gift_image) as FaceImageView).setImageUrl(info.getGiftUrl())
        // When the current set is started, the new gift replays in place instead of sliding in
        // again. The replay cancels the running set first.
        if (!isRunning()) {
            playEnterAnimation(callback)
        } else {
            playShowAnimation(callback)
        }
    }

    @SuppressLint("MissingPermission")
    private fun playEnterAnimation(callBack: CallBack) {
        LogUtil.i("jdoe", "")

        val animatorSet = AnimatorSet()
        val preAnimator = ObjectAnimator.ofFloat(0f, 0f)
        preAnimator.duration = 100
        preAnimator.addUpdateListener {
            val value = preAnimator.animatedValue
            if (value != null && value is Float) {
                if (width > 0) {
                    LogUtil.i("jdoe", value.toString())
                    translationX = (-width).toFloat()
                }
            }
        }
        // The fraction 0..1 maps translationX from -width to 0, so width 300 at 0.5 gives -150.
        // The overshoot interpolator briefly leaves 0..1, so the view swings past both ends before
        // settling. Width 0 leaves the translation untouched.
        val enterAnimator = ObjectAnimator.ofFloat(0f, 1f)
        enterAnimator.duration = 300
        enterAnimator.interpolator = AnticipateOvershootInterpolator()
        enterAnimator.addUpdateListener {
            val value = enterAnimator.animatedValue
            if (value != null && value is Float) {
                LogUtil.i("jdoe", value.toString())
                if (width > 0) {
                    val distance = -width + value * width
                    translationX = distance
                }
            }
        }
        // Constant animator that only serves as a timer for the hold time.
        val holdAnimator = ObjectAnimator.ofFloat(0f, 0f)
        holdAnimator.duration = displayDuration
        val exitAnimator = ObjectAnimator.ofFloat(0f, 1f)
        exitAnimator.duration = 200
        // Moves left by up to the shared item size. At 0.5 the offset is half the item size.
        exitAnimator.addUpdateListener {
            val value = exitAnimator.animatedValue
            if (value != null && value is Float) {
                translationX = -value * getItemSize()
                LogUtil.i("jdoe", value.toString())
            }
        }

        // Enter, hold and exit run one after another, so the total is 500 ms plus displayDuration.
        animatorSet.playSequentially(enterAnimator, holdAnimator, exitAnimator)
        val listener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
            //用来区分是取消还是正常播放结束
            private var cancelled = false
            override fun onAnimationCancel(animation: Animator?) {
                super.onAnimationCancel(animation)
                cancelled = true
            }

            // Animator calls onAnimationEnd after onAnimationCancel as well, so the flag keeps a
            // cancelled run from hiding the view or calling onFinish.
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                if (!cancelled) {
                    visibility = INVISIBLE
                    callBack.onFinish()
                }
                LogUtil.i("jdoe", cancelled.toString())
            }

            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                visibility = VISIBLE
                translationY = 0f
                // Shifting left by the view's width before the first enter frame means no frame
                // shows it at its resting position.
                translationX = (-width).toFloat()
            }
        }
        animatorSet.addListener(listener)
        // The earlier set is cancelled before being replaced, and its own listener then skips its
        // callback.
        if (this.animatorSet != null) {
            this.animatorSet!!.cancel()
        }
        this.animatorSet = animatorSet
        animatorSet.start()
    }

    @SuppressLint("MissingPermission")
    private fun playShowAnimation(callBack: CallBack) {
        if (animatorSet != null) {
            animatorSet!!.cancel()
        }
        LogUtil.i("jdoe", "")
        // Resets the translation so the replay starts at the resting position, even if the
        // previous set was mid-exit.
        translationX = 0f
        translationY = 0f
        visibility = VISIBLE
        val animatorSet = AnimatorSet()
        val scaleAnimator = ObjectAnimator.ofFloat(0.4f, 1.2f, 1.0f)
        scaleAnimator.duration = 150
        scaleAnimator.interpolator = AnticipateInterpolator()
        scaleAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue
            if (value != null && value is Float) {
                val scale = value * width
            }
        }
        val holdAnimator = ObjectAnimator.ofFloat(0f, 0f)
        holdAnimator.duration = displayDuration
        val hideAnimator = ObjectAnimator.ofFloat(0f, 1f)
        hideAnimator.duration = 200
        hideAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue
            if (value != null && value is Float) {
                // Moves up by up to the item size, unlike the enter path, which exits to the left.
                translationY = -value * getItemSize()
            }
        }
        // Hold and scale start together; hide runs after the hold, whose duration is the longest.
        // Same graph as play(holdAnimator).with(scaleAnimator).before(hideAnimator).
        animatorSet.playTogether(holdAnimator, scaleAnimator)
        animatorSet.playSequentially(holdAnimator, hideAnimator)
        val listener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
            //用来区分是取消还是正常播放结束
            private var cancelled = false
            override fun onAnimationCancel(animation: Animator?) {
                super.onAnimationCancel(animation)
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                if (!cancelled) {
                    visibility = INVISIBLE
                    callBack.onFinish()
                }
            }
        }
        animatorSet.addListener(listener)
        // No cancel is needed here because the previous set was already cancelled at the top of
        // this method.
        this.animatorSet = animatorSet
        animatorSet.start()
    }

    override fun isRunning(): Boolean {
        // isStarted stays true for the whole sequence, including the hold, until the set ends or
        // is cancelled.
        return if (animatorSet == null) false else animatorSet!!.isStarted
    }

    /**
     * The base class calls this on detach. Cancelling sets the listener's flag, so onFinish is not
     * called.
     */
    override fun cancelAnimation() {
        super.cancelAnimation()
        if (animatorSet != null) {
            animatorSet!!.cancel()
        }
    }

    companion object {
        /**
         * A null user or id contributes 0, and so does a null gift. For example, userId 5 and gift
         * id 2 give 31*5+2 = 157. Distinct pairs can still share a key.
         */
        fun computeKey(user: UserBase?, gift: GiftBean?): Int {
            var result = 0
            if (user?.userId != null) {
                result = java.lang.Long.hashCode(user.userId)
            }
            result = 31 * result + (gift?.id ?: 0)
            return result
        }
    }

    init {
        // Inflating in init ensures the findViewById lookups in show find the layout's children.
        LayoutInflater.from(context).inflate(R.layout.gift_animation_item, this)
    }
}
