/*
 * Shows a diamond balance in compact form and briefly flashes a "not enough" hint when the balance
 * set is under 50. setDiamond stores the value, marks it as set, updates the label and then calls
 * startTipAnimation. setSetDiamond can clear that flag, which keeps the hint from playing. Only
 * one hint animation runs at a time, because each new one cancels the one before.
 */
package vchat.common.widget.customview

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import kotlinx.android.synthetic.main.view_not_enough_diamond.view.*
import vchat.common.R

class MyDiamondView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs) {

    var mDiamond: Long = 0
    private var animatorSet: AnimatorSet? = null
    private var diamondSet = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_not_enough_diamond, this)
    }

    fun formatDiamond(diamond: Long): String {
        // Values above 999 are cut down to whole thousands, so 1999 becomes "1k+" and 12500
        // becomes "12k+", while 999 stays "999".
        return if (diamond > 999) {
            (diamond / 1000).toString() + "k+"
        } else {
            diamond.toString()
        }
    }

    // Briefly fades in the "not enough" hint once a balance below 50 has been set.
    fun startTipAnimation() {
        if (!diamondSet || mDiamond >= 50) {
            return
        }
        // The four steps play one after another on the hint's alpha: 500 ms hidden, 300 ms fade
        // in, 1700 ms fully shown and 300 ms fade out, 2800 ms in all.
        val animatorSet = AnimatorSet()
        val a0 = ObjectAnimator.ofFloat(tv_not_enough, "alpha",
                0.0F, 0.0F).setDuration(500)
        val a1 = ObjectAnimator.ofFloat(tv_not_enough, "alpha",
                0.0F, 1.0F).setDuration(300)
        val a2 = ObjectAnimator.ofFloat(tv_not_enough, "alpha",
                1.0F, 1.0F).setDuration(1700)
        val a3 = ObjectAnimator.ofFloat(tv_not_enough, "alpha",
                1.0F, 0.0F).setDuration(300)
        animatorSet.playSequentially(a0, a1, a2, a3)
        // The old set is cancelled before the new one is stored, so repeated calls restart the
        // hint instead of fighting over its alpha.
        this.animatorSet?.cancel()
        this.animatorSet = animatorSet
        animatorSet.start()
    }

    fun setClickRechargeListener(clickListener: View.OnClickListener?) {
        remaining_diamond?.setOnClickListener(clickListener)
    }

    fun setDiamond(diamond: Long) {
        this.mDiamond = diamond
        diamondSet = true
        remaining_diamond.text = formatDiamond(diamond)
        startTipAnimation()
    }

    /**
     * Passing false blocks startTipAnimation until setDiamond is called again, because that call
     * sets the flag back to true.
     */
    fun setSetDiamond(set: Boolean) {
        diamondSet = set
    }

}
