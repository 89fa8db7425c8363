/*
 * A reward pop-up that first shows a closed icon which grows in from a small scale, then, when the
 * icon is tapped, swaps it for an open panel showing replyRewardNum. show() resets the view to the
 * closed state and plays the grow animation, and the confirm button hides the whole view.
 */
package vchat.faceme.message.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import vchat.faceme.message.R

/**
 * 消息页面回复奖励的弹窗
 */
class MsgReplyRewardView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_msg_reply_reward, this)
        // Tapping the closed icon opens the panel, and replyRewardNum is read at tap time, so a
        // value set after show() is still the one displayed.
        findViewById<AppCompatImageView>(R.id.reward_close).setOnClickListener {
            findViewById<AppCompatImageView>(R.id.reward_close).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.reward_num).text = replyRewardNum.toString()
            findViewById<ConstraintLayout>(R.id.reward_open).visibility = View.VISIBLE
        }
        findViewById<AppCompatButton>(R.id.i_known_btn).setOnClickListener {
            // Hides the whole widget rather than just the open panel, so the next show() must
            // restore both children.
            visibility = View.GONE
        }
    }

    var replyRewardNum: Int = 0

    fun show() {
        visibility = View.VISIBLE
        // Resetting both children keeps a repeated show() from starting on the open panel left
        // over from the last time.
        findViewById<AppCompatImageView>(R.id.reward_close).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.reward_open).visibility = View.GONE
        val animatorSet = AnimatorSet()
        // Both axes grow from 0.2 to 1 together over 500 ms, decelerating, so the icon pops in
        // from its centre.
        val X = ObjectAnimator.ofFloat(findViewById<AppCompatImageView>(R.id.reward_close), View.SCALE_X, 0.2f, 1f)
        val Y = ObjectAnimator.ofFloat(findViewById<AppCompatImageView>(R.id.reward_close), View.SCALE_Y, 0.2f, 1f)
        animatorSet.duration = 500
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.playTogether(X, Y)
        animatorSet.start()
    }


}
