/*
 * Lets one child, chosen with setTargetView, be dragged inside this layout's bounds while a short
 * tap on the layout still counts as a click. Both touch callbacks feed a ViewDragHelper, and
 * DragHelperCallback captures only the target, clamps it inside the parent and records where it
 * ends up. onLayout re-applies that recorded position, so a later layout pass does not move the
 * target back to where its constraints place it.
 */
package vchat.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sothree.slidinguppanel.ViewDragHelper

/**
 * 可拖動的view布局
 */
class DragViewLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs){
    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 0.5f, DragHelperCallback())
    private var targetView : View? = null
    /**
     * -1 means the target has not been dragged yet, so onLayout leaves its constraint placement
     * alone.
     */
    private var targetLeft = -1
    private var targetTop = -1
    private var isDragging = false //按下点在目标view外时是否按点击处理
    private var downX:Int
    private var downY:Int

    init {
        // The minimum fling velocity is 400 dp per second converted to pixels, e.g. 1200 px/s at
        // density 3.
        dragHelper.setMinVelocity(400 * context.resources.displayMetrics.density)
        downX = -1
        downY = -1
    }

    //判断拖动与点击
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        try{
            dragHelper.processTouchEvent(event)
            val x = event.x
            val y = event.y
            val action: Int = event.action
            when (action) {
                // Once the helper leaves STATE_IDLE the gesture is a drag, so no click follows.
                MotionEvent.ACTION_MOVE -> if (isDragging) {
                    if (dragHelper.viewDragState != ViewDragHelper.STATE_IDLE) {
                        isDragging = false
                    }
                }
                // A release counts as a click only if both axes moved less than
                // dragHelper.touchSlop.
                MotionEvent.ACTION_UP -> if (isDragging) {
                    //当滑动距离比较短时 仍记为点击
                    if (Math.abs(x - downX) < dragHelper.touchSlop && Math.abs(y - downY)< dragHelper.touchSlop) {
                        isDragging = false
                        performClick()
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    isDragging = false
                }
            }
            // Consuming every event keeps the rest of the gesture, including the ACTION_UP needed
            // for the click test, coming here.
            return true;
        } catch ( e:Exception){
            return super.onTouchEvent(event)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            // A true result takes the gesture from the children and sends the following events to
            // onTouchEvent.
            val shouldInterceptMove = dragHelper.shouldInterceptTouchEvent(ev)
            val x = ev.x
            val y = ev.y
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = x.toInt()
                    downY = y.toInt()
                    // A press outside the target that the helper does not claim becomes a possible
                    // click, which is confirmed or dropped on later events in onTouchEvent.
                    if(!isPointInView(targetView, downX, downY) && !shouldInterceptMove){
                        isDragging = true
                    }
                }
            }

            return shouldInterceptMove
        } ?: return super.onInterceptTouchEvent(ev)
    }

    /**
     * Coordinate of the event whether it is an event within the specified view
     */
    private fun isPointInView(view: View?, eventX: Int, eventY: Int):Boolean {
        val pos = IntArray(2)
        view?.let {
            //获取添加子view所在的位置
            it.getLocationOnScreen(pos)

            val selfPos = IntArray(2)
            getLocationOnScreen(selfPos)
            // Event coordinates are local to this layout, so adding its screen position makes them
            // comparable with the target's screen position. Example: layout at (0,100) and event
            // (50,20) give (50,120), which lies inside a 30x30 target at (40,110).
            val x = selfPos[0] + eventX
            val y = selfPos[1] + eventY
            return (x >= pos[0] && x < pos[0] + it.width
                    && y >= pos[1] && y < pos[1] + it.height)
        } ?: return false

    }

    private inner class DragHelperCallback : ViewDragHelper.Callback(){
        override fun tryCaptureView(child: View, i: Int): Boolean {
            return child === targetView
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            val parentWidth = this@DragViewLayout.width
            val childWidth: Int = child.width
            // Keeps the target inside the parent, e.g. with parent 1080 and child 300, a left of
            // -20 becomes 0 and 900 becomes 780; the vertical clamp works the same way.
            return Math.min(Math.max(left, 0), parentWidth - childWidth)
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            val parentHeight = this@DragViewLayout.height
            val childHeight: Int = child.height
            return Math.min(Math.max(top, 0), parentHeight - childHeight)
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            // A positive range lets the helper check the touch slop on this axis, so a press on
            // the target can start a drag.
            return dragHelper.touchSlop
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return dragHelper.touchSlop
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            super.onViewPositionChanged(changedView, left, top, dx, dy)
            if (changedView === targetView) {
                targetLeft = left
                targetTop = top
            }
        }
    }


    /**
     * Set the child view that can be dragged inside this layout.
     */
    fun setTargetView(view: View) {
        targetView = view
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        targetView?.let {
            if (targetLeft != -1 && targetTop != -1) {
                it.offsetLeftAndRight(0)
                it.offsetTopAndBottom(0)
                // Runs after ConstraintLayout's own layout, placing the target at the dragged
                // position while keeping its measured size.
                it.layout(targetLeft, targetTop, targetLeft + it.width, targetTop + it.height)
            }

        }
    }
}
