/*
 * A floating reply-task widget that shows reply progress and can slide partly off to the left.
 * setData fills in the texts and wires the clicks. startAnimation moves the view sideways and
 * toggles the button that brings it back. Two posted runnables, one to collapse and one to hide
 * the tip, are shared by every method. Each is cancelled and posted again through the view's
 * handler to give a 5-second auto-hide. A companion flag limits the automatic tip to once for all
 * instances.
 */
package vchat.faceme.message.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.norvarel.framework.core.utils.ScreenUtil

import vchat.common.entity.ReplyReward
import vchat.faceme.message.R

/**
 * 消息页面的回复任务浮窗
 */
class MsgReplyTaskView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * These are kept as fields so removeCallbacks can cancel the exact instance that was posted
     * earlier.
     */
    private var tipHideRunnable: Runnable? = null
    private var collapseRunnable: Runnable? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_msg_reply_task, this)

        findViewById<AppCompatTextView>(R.id.tip_know).also {
            it.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            it.paint.isAntiAlias = true
        }

        collapseRunnable = Runnable { startAnimation(false) }
        tipHideRunnable = Runnable { findViewById<ConstraintLayout>(R.id.tip_layout).visibility = View.GONE }
    }

    var packageClick: (() -> Unit)? = null

    private var replyReward: ReplyReward? = null

    fun reg(cb: () -> Unit) {
        packageClick = cb
    }

    /**
     * Shows the view and sets the tip and count texts, for example "3/5". It then arms the
     * collapse to run 5 s later.
     */
    fun setData(rr: ReplyReward) {
        replyReward = rr
        replyReward?.let {
            visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.reward_tip).text = "2分钟内回复消息，达到${it.totalNum}次可得金币奖励"
            findViewById<AppCompatTextView>(R.id.task_count).text = "${it.validReplyNum}/${it.totalNum}"
            // Once the reply count reaches the total, the count label reads "已完成", and the tip is
            // not shown automatically.
            if (it.validReplyNum >= it.totalNum){
                findViewById<AppCompatTextView>(R.id.task_count).text = "已完成"
            } else if (!tip_shown) {
                tip_shown = true
                showTip()
            }
            findViewById<AppCompatImageView>(R.id.task_package).setOnClickListener {
                // Any tap on the package cancels the pending collapse. A collapsed view then
                // expands, and an expanded one toggles the tip and re-arms the collapse.
                removeCallbacks(collapseRunnable)
                if (findViewById<AppCompatImageView>(R.id.package_show_btn).visibility == View.VISIBLE) {
                    startAnimation(true)
                } else {
                    if (findViewById<ConstraintLayout>(R.id.tip_layout).visibility == View.VISIBLE) {
                        findViewById<ConstraintLayout>(R.id.tip_layout).visibility = View.GONE
                    } else {
                        showTip()
                    }
                    postDelayed(collapseRunnable, 5 * 1000)
                }
            }
            findViewById<AppCompatImageView>(R.id.package_show_btn).setOnClickListener {
                startAnimation(true)
            }
            postDelayed(collapseRunnable, 5 * 1000)
        }
    }

    /**
     * The pending hide is removed before it is posted again, so the tip always stays a full 5 s
     * after its latest showing.
     */
    fun showTip() {
        findViewById<ConstraintLayout>(R.id.tip_layout).visibility = View.VISIBLE
        removeCallbacks(tipHideRunnable)
        postDelayed(tipHideRunnable, 5 * 1000)
        findViewById<AppCompatTextView>(R.id.tip_know).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.tip_layout).visibility = View.GONE
        }
    }


    /**
     * With show true the view slides from -46dp to 0, and with false it slides from 0 to -46dp.
     * The restore button is visible only while collapsed.
     */
    fun startAnimation(show: Boolean) {
        if (show) {
            findViewById<AppCompatImageView>(R.id.package_show_btn).visibility = View.GONE
        } else {
            findViewById<AppCompatImageView>(R.id.package_show_btn).visibility = View.VISIBLE
        }
        val distance = ScreenUtil.dip2px(46f).toFloat()
        // The tip is hidden on both expand and collapse, so it never moves along with the panel.
        findViewById<ConstraintLayout>(R.id.tip_layout).visibility = View.GONE
        val animation = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, if (show) -distance else 0f, if (show) 0f else -distance)
        animation?.interpolator = AccelerateDecelerateInterpolator()
        animation?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // Only an expansion arms the next auto-collapse, and it does so after the slide
                // ends, so the view stays open for 5 s.
                if (show) {
                    postDelayed(collapseRunnable, 5 * 1000)
                }
            }
        })
        animation?.duration = 300
        animation?.start()
    }

    companion object {
        var tip_shown = false
    }

}
