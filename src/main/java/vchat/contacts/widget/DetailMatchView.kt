/*
 * A NestedScrollView that measures normally, then measures the child with id group again with its
 * own specs whenever that child came out shorter than the scroll view.
 */
package vchat.contacts.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import vchat.contacts.R

/**
 *@Description: 嵌套非计划重绘
 */
class DetailMatchView(context: Context, attrs: AttributeSet?) :
    NestedScrollView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childHeight = findViewById<ConstraintLayout>(R.id.group).measuredHeight
        // For example, a 400px child inside a 900px view is measured a second time.
        if (childHeight < measuredHeight) {
            findViewById<ConstraintLayout>(R.id.group).measure(
                widthMeasureSpec,
                heightMeasureSpec
            )
        }
    }

}
