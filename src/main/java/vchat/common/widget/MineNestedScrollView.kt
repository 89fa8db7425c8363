/*
 * Extends NestedScrollView so scrolling can be switched off through scrollable and each scroll
 * position is reported to one OnScrollListener. While scrollable is false it refuses to intercept
 * or handle touches and to start nested scrolls, so those events are left to other views. Both
 * onOverScrolled and direct scrollTo calls pass the new x and y to the listener.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.widget.NestedScrollView

class MineNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    var scrollable = true

    private var onScrollListener: OnScrollListener? = null

    fun setOnScrollListener(listener: OnScrollListener?) {
        onScrollListener = listener
    }

    interface OnScrollListener {
        fun onScroll(scrollX: Int, scrollY: Int)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false without calling super leaves touches to the child views instead of
        // dragging this view.
        return if (scrollable) super.onInterceptTouchEvent(ev) else false
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Only the coordinates are forwarded; the clamping flags are not passed on.
        onScrollListener?.onScroll(scrollX, scrollY)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return if (scrollable) super.onStartNestedScroll(child, target, axes, type) else false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (scrollable) super.onTouchEvent(ev) else false
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
        // Also reports programmatic scrolls, with the requested coordinates as given.
        onScrollListener?.onScroll(x, y)
    }

    override fun setOnScrollChangeListener(l: View.OnScrollChangeListener?) {
        super.setOnScrollChangeListener(l)
    }

}
