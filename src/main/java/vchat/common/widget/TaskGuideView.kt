/*
 * Overlay that swallows touches falling outside its content_view. onTouchEvent compares the
 * event's raw screen position with the child's on-screen rectangle. Touches outside that rectangle
 * are consumed, so nothing beneath the overlay reacts to them. Touches inside go to the normal
 * RelativeLayout handling.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import com.kevin.core.utils.LogUtil

import vchat.common.R

/**
 * @description 遮罩
 */

class TaskGuideView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private var viewCache: HashMap<Int, View?>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_taskguide, this)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        val intArray = IntArray(2)
        // getLocationOnScreen fills in the x and y of the child's top-left corner in screen
        // coordinates, the same space as rawX and rawY.
        findCachedView(R.id.content_view)!!.getLocationOnScreen(intArray)
        var inLocation = true
        // Both edges are inclusive: with x = 100 and width 200, any rawX from 100 to 300 counts as
        // inside.
        inLocation = if (event.rawX <= intArray[0] + findCachedView(R.id.content_view)!!.width
                && event.rawX >= intArray[0]) {
            inLocation && true
        } else {
            inLocation && false
        }
        // The vertical test can only keep or clear the result of the horizontal test.
        inLocation = if (event.rawY <= intArray[1] + findCachedView(R.id.content_view)!!.height
                && event.rawY >= intArray[1]) {
            inLocation && true
        } else {
            inLocation && false
        }
        LogUtil.log("dev_task", "inLocation :$inLocation")
        // Returning true marks the outside touch as handled.
        return if (inLocation) {
            super.onTouchEvent(event)
        } else true
    }

    // Caches child views looked up by id
    fun findCachedView(id: Int): View? {
        // Same lazily created id-to-view map as in the other widgets; an id that is not found is
        // searched again on each call.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        return view
    }
}
