/*
 * Overlays a guide that highlights a target view with a tinted background and follows it while a
 * scroll container reports scrolling. showGuide shows the overlay, tints the target, moves the
 * guide to the target's window top and schedules hiding after 15000 ms. Touching the guide hides
 * it early. onScroll repositions only while the overlay is visible.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import kotlinx.android.synthetic.main.mine_say_hi_guide_view.view.*

import vchat.account.R
import vchat.common.widget.MineNestedScrollView

class MineSayHiGuideView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), MineNestedScrollView.OnScrollListener {

    private var targetView: View? = null
    private var hideRunnable: Runnable? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.mine_say_hi_guide_view, this)
    }

    private fun updateGuidePosition() {
        if (targetView == null || visibility != View.VISIBLE) return
        val targetLocation = IntArray(2)
        targetView?.getLocationInWindow(targetLocation)
        val guideParams = guide_bg_view.layoutParams as ViewGroup.MarginLayoutParams
        // Uses the target's y in window coordinates as the top margin, so each scroll moves the
        // guide along with the target.
        guideParams.topMargin = targetLocation[1]
        guide_bg_view.layoutParams = guideParams
    }

    override fun onScroll(scrollX: Int, scrollY: Int) {
        updateGuidePosition()
    }

    fun showGuide(target: View?) {
        // A call while the overlay is visible is ignored, so only one hide timer is pending at a
        // time.
        if (target == null || visibility == View.VISIBLE) return
        visibility = View.VISIBLE
        targetView = target
        target.setBackgroundResource(R.color.color_fffef1f5)
        updateGuidePosition()
        hideRunnable = Runnable {
            visibility = View.GONE
            target.setBackgroundResource(R.color.transparent)
            hideRunnable = null
        }
        postDelayed(hideRunnable, 15000)
        // A touch cancels the pending timer and hides at once; returning false leaves the touch
        // unconsumed for other handlers.
        guide_bg_view.setOnTouchListener { _, _ ->
            removeCallbacks(hideRunnable)
            visibility = View.GONE
            target.setBackgroundResource(R.color.transparent)
            false
        }
    }

}
