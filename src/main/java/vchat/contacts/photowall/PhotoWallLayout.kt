/*
 * Lays out the photo wall as a three-column grid of square children. Child 0 is a large tile
 * spanning two columns and two rows at top left, and children 1 and 2 stack in the right column
 * beside it. Later children fill rows of three below. onLayout relies on the sizes set in
 * onMeasure, and both dereference the first children without checks, so the layout needs at least
 * three.
 */
package vchat.contacts.photowall

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.kevin.core.utils.DensityUtil

/**
 * @描述 照片墙
 */
class PhotoWallLayout(context: Context?, attrs: AttributeSet?)
    : ViewGroup(context, attrs) {

    private val spacing = DensityUtil.dp2px(context, 6f)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = paddingTop
        val left = paddingLeft
        val right = r - l - paddingRight

        fun layoutItem(i: Int) {
            getChildAt(i).run {
                when (i % 3) {
                    0 /*左*/ -> layout(left, top, left + measuredWidth, top + measuredHeight)

                    1 /*中*/ -> layout((right - left - measuredWidth) / 2,
                            top, (right - left + measuredWidth) / 2,
                            top + measuredHeight)

                    2 /*右*/ -> layout(right - measuredWidth, top, right,
                            top + measuredHeight)
                }
            }
        }

        getChildAt(0).run {
            layout(left, top, left + measuredWidth, top + measuredHeight)
        }

        getChildAt(1).run {
            layout(right - measuredWidth, top, right, top + measuredHeight)
        }

        getChildAt(2).run {
            top += getChildAt(1).measuredHeight + spacing
            layout(right - measuredWidth, top, right, top + measuredHeight)
        }
        top += getChildAt(2).measuredHeight + spacing

        // Children 3 to 5 fill the third row. At child 6, top moves down by one tile plus spacing
        // for the fourth row, and layoutItem picks the column from i % 3.
        for (i in 3 until childCount) {
            if (i == 6) top += getChildAt(i).measuredHeight + spacing

            layoutItem(i)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // tmpSize is one column after two gaps. For example, width 330 px with spacing 12 px gives
        // tmpSize 102, a 216 px big tile and a height of 4 × 102 + 3 × 12 = 444 px; the height
        // spec is ignored.
        val tmpSize = (width - spacing - spacing) / 3
        val height = tmpSize * 4 + spacing * 3
        setMeasuredDimension(width, height)

        getChildAt(0).run {
            measure(MeasureSpec.makeMeasureSpec(spacing + tmpSize * 2, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(spacing + tmpSize * 2, MeasureSpec.EXACTLY))
        }

        for (i in 1 until childCount) {
            getChildAt(i)?.run {
                measure(MeasureSpec.makeMeasureSpec(tmpSize, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(tmpSize, MeasureSpec.EXACTLY))
            }
        }
    }
}
