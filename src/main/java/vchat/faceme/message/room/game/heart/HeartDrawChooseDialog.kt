/*
 * Drives a non-cancellable dialog built around a wheel of users. Callers fill in the wheel, member
 * count, cost and join state and wire three click callbacks. snap then sends the wheel to one
 * user, and its callback swaps the cost panel for that user's name. Two images cross-fade in a
 * loop between onStart and onStop. A lazily created rule dialog opens from the rule image or
 * showGuide and is dismissed together with this dialog.
 */
package vchat.faceme.message.room.game.heart

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import vchat.common.greendao.user.UserBase
import vchat.common.widget.dialog.BaseDialog
import vchat.faceme.message.R

class HeartDrawChooseDialog(context: Context) : BaseDialog(context) {

    private lateinit var fadeAnim: ValueAnimator

    init {
        setContentView(R.layout.heart_wheel_dialog)
        val anim = ValueAnimator.ofFloat(0f, 1f)
        // fade_1's alpha rises as fade_0's falls, so the two always sum to 1. REVERSE with
        // INFINITE repeats swings the pair back and forth every 500 ms.
        anim.addUpdateListener {
            val v = it.animatedValue as Float
            findViewById<AppCompatImageView>(R.id.fade_1).alpha = v
            findViewById<AppCompatImageView>(R.id.fade_0).alpha = 1 - v
        }
        anim.repeatCount = ValueAnimator.INFINITE
        anim.repeatMode = ValueAnimator.REVERSE
        anim.duration = 500
        // Runs only while shown: onStart starts it and onStop cancels it.
        fadeAnim = anim
        findViewById<AppCompatImageView>(R.id.rule).setOnClickListener {
            // The first tap builds the lazy rule dialog declared below.
            dialog.show()
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setData(users: Iterable<UserBase?>) {
        findViewById<HeartWheelView>(R.id.heart).setData(users)
    }

    /**
     * null is a third state with its own image, not treated as false.
     */
    fun setStatus(join: Boolean?) {
        if (join == true) {
            findViewById<AppCompatImageView>(R.id.join_status).setImageResource(R.mipmap.heart_draw_joined)
        } else if (join == false) {
            findViewById<AppCompatImageView>(R.id.join_status).setImageResource(R.mipmap.heart_draw_join)
        } else {
            findViewById<AppCompatImageView>(R.id.join_status).setImageResource(R.mipmap.heart_draw_go)
        }
    }

    fun showCost() {
        findViewById<Group>(R.id.cost_group).visibility = View.VISIBLE
        findViewById<Group>(R.id.info_group).visibility = View.GONE
        findViewById<ImageView>(R.id.guide_line).visibility = View.VISIBLE
    }

    /**
     * This is the counterpart of showCost: the info group replaces the cost group. The guide line
     * goes INVISIBLE, not GONE, so it still takes up layout space.
     */
    private fun showInfo(targetUser: UserBase) {
        findViewById<Group>(R.id.cost_group).visibility = View.GONE
        findViewById<Group>(R.id.info_group).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.guide_line).visibility = View.INVISIBLE

        findViewById<TextView>(R.id.who_out).text = targetUser.showRemarkName
    }

    fun setCost(value: Int) {
        findViewById<TextView>(R.id.cost).text = value.toString()
    }

    /**
     * For example, setCount(3, 8) shows "3/8"; the values are not checked against each other.
     */
    fun setCount(cur: Int, max: Int) {
        findViewById<TextView>(R.id.members).text = "$cur/$max"
    }

    fun setLisenters(startF: () -> Unit, endF: () -> Unit, statusF: () -> Unit) {
        findViewById<ImageView>(R.id.start).setOnClickListener {
            startF()
        }
        findViewById<ImageView>(R.id.end).setOnClickListener {
            endF()
        }
        findViewById<AppCompatImageView>(R.id.arrow).setOnClickListener {
            statusF()
        }
    }

    fun showBtn(show: Boolean) {
        if (show) {
            findViewById<ImageView>(R.id.end).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.start).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.end).visibility = View.GONE
            findViewById<ImageView>(R.id.start).visibility = View.GONE
        }
    }

    /**
     * The tip becomes visible, then after a 3000 ms delay animates to alpha 0. Its visibility
     * stays VISIBLE, and alpha is not set back to 1 here.
     */
    fun showCoinTip(cost: Int) {
        findViewById<ConstraintLayout>(R.id.tip_layout).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.tip_layout).animate().apply {
            alpha(0f)
            startDelay = 3000L
        }.start()
        findViewById<TextView>(R.id.tip_text1).text = context.getString(R.string.heart_draw_game_dialog_title_tip_pre, cost)
    }

    fun setTitleTx(res: Int) {
        findViewById<TextView>(R.id.title_view).setText(res)
    }

    /**
     * showInfo is handed to the wheel as a callback, so the panel switches when the wheel invokes
     * it, not when snap is called.
     */
    fun snap(user: UserBase, circle: Int, duration: Long) {
        findViewById<HeartWheelView>(R.id.heart).snap(user, circle, duration) {
            showInfo(user)
        }
    }

    private val dialog: HeartDrawRuleDialog by lazy {
        HeartDrawRuleDialog(context)
    }

    fun showGuide() {
        dialog.show()
    }

    /**
     * Closes the rule dialog along with this one. Reading the lazy property creates it if it was
     * never shown.
     */
    override fun dismiss() {
        dialog.dismiss()
        super.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // A dim amount of 0 leaves the content behind the dialog undimmed.
        window?.attributes?.dimAmount = 0f
        fadeAnim.start()
    }

    override fun onStop() {
        // The animator repeats forever, so it must be cancelled here or it would keep updating the
        // images after the dialog stops.
        fadeAnim.cancel()
        super.onStop()
    }
}
