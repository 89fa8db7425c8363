/*
 * Adds swipe control and a tap callback to a ViewFlipper that otherwise flips on its own. Every
 * touch goes to a GestureDetector. When canDrag is set, a press stops flipping, cancels any
 * pending restart and detaches the animation listener. A horizontal fling then shows the next or
 * previous view with matching slide animations and reattaches the listener, and a tap restarts
 * flipping. When an out animation ends, the listener waits 3 seconds and runs the runnable, which
 * restores the default animations and starts flipping again.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.Animation
import android.widget.ViewFlipper

import com.kevin.core.utils.LogUtil

import vchat.common.R

class GestureViewFlipper(context: Context?, attrs: AttributeSet?) : ViewFlipper(context, attrs) {

    var singleTapCallback: (() -> Unit)? = null

    /**
     * Gates fling, press and tap-restart handling; when false, only the tap callback runs.
     */
    var canDrag = false

    /**
     * 重新刷新动画监听
     */
    fun refreshAnimationListener() {
        outAnimation.setAnimationListener(listener)
        outAnimation.setAnimationListener(listener)
    }

    var listener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            LogUtil.log("dev_turntable", "onAnimationEnd")
            // Resumes automatic flipping 3 s after a slide ends; onDown removes this post if the
            // user touches again first.
            postDelayed(runnable, 3000)
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }
    }

    var runnable = Runnable {
        // Resets to the automatic direction, because a left fling leaves right-to-center and
        // center-to-left animations in place.
        setInAnimation(context, R.anim.core_anim_left_to_center)
        setOutAnimation(context, R.anim.core_anim_center_to_right)
        startFlipping()
    }

    var gestureDetector: GestureDetector? = null
    var gestureListener: MyGestureListener? = null

    init {
        gestureListener = MyGestureListener()
        gestureDetector = GestureDetector(context, gestureListener)
    }

    fun setTapCallback(cb: () -> Unit) {
        this.singleTapCallback = cb
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // onDown returns true for every press, so the detector keeps getting the rest of the
        // gesture and can report flings and taps.
        return gestureDetector!!.onTouchEvent(event)
    }

    inner class MyGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onFling(
            e1: MotionEvent, e2: MotionEvent, velocityX: Float,
            velocityY: Float
        ): Boolean {
            if (canDrag) {
                // Compares only x positions: a move of more than 20 px to the left shows the next
                // view, more than 20 px to the right shows the previous one, and anything smaller
                // does nothing.
                if (e1.x - e2.x > 20) {
                    LogUtil.log("dev_turntable", "onFling showNext")
                    //快速左滑，展示下一页
                    setInAnimation(context, R.anim.common_anim_right_to_center)
                    setOutAnimation(context, R.anim.core_anim_center_to_left)
                    showNext()
                    refreshAnimationListener()
                } else if (e2.x - e1.x > 20) {
                    LogUtil.log("dev_turntable", "onFling showPrevious")
                    //快速右滑，展示上一页
                    setInAnimation(context, R.anim.core_anim_left_to_center)
                    setOutAnimation(context, R.anim.core_anim_center_to_right)
                    showPrevious()
                    refreshAnimationListener()
                }
            }
            return false
        }

        override fun onDown(e: MotionEvent?): Boolean {
            if (canDrag) {
                removeCallbacks(runnable)
                // Detaching the listener stops an out animation that ends while the user holds the
                // view from scheduling a restart.
                outAnimation.setAnimationListener(null)
                stopFlipping()
            }

            return true
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            // Fires on every single tap, whether or not canDrag is set.
            singleTapCallback?.invoke()

            if (canDrag) {
                startFlipping()
            }
            return false
        }

    }
}
