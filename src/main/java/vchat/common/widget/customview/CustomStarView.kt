/*
 * Shows a row of star images, filling the first endGrade of them, and lets the user set that count
 * by touching or dragging across the row. Attributes give the star count, the spacing and the two
 * images, which are decoded once in init. onMeasure sizes the view from the filled image, and
 * touch events turn an x position into a grade and redraw.
 */
package vchat.common.widget.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import vchat.common.R

class CustomStarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var startNumber = 0
    private var startSpace = 0f
    /**
     * Number of filled stars, starting at 0; only touch input changes it.
     */
    var endGrade = 0
        private set
    private var originalBitmap: Bitmap
    private var focusBitmap: Bitmap
    private var paint: Paint
    private var starWidth = 0
    private var starHeight = 0
    override fun onDraw(canvas: Canvas) {
        for (i in 0 until startNumber) {
            // Each star sits one image width plus the spacing after the previous one.
            val left = i * starWidth + i * startSpace
            if (endGrade > i) {
                canvas.drawBitmap(focusBitmap, left, 0f, null)
            } else {
                canvas.drawBitmap(originalBitmap, left, 0f, null)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        starHeight = focusBitmap.height
        starWidth = focusBitmap.width
        // The width covers the stars and the gaps between them, with no trailing gap; e.g. 40px
        // stars, 10px spacing and 5 stars give 240px.
        setMeasuredDimension(((starWidth + startSpace) * startNumber - startSpace).toInt(),
                starHeight)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val moveX = event.x.toInt()
                // E.g. with 40px stars and 10px spacing, x = 60 gives 60 / 50 + 1 = 2.2, shown as
                // 2 filled stars.
                var grade: Float = moveX / (starWidth + startSpace) + 1 //分式转换为小数后，强制类型转化，会缺少一星或0.5星，所以加1
                // The grade is kept between 0 and 5 whatever the star count.
                grade = if (grade < 0) {
                    0f
                } else if (grade > 5) {
                    5f
                } else {
                    grade
                }
                endGrade = grade.toInt()
                invalidate()
                return true
            }
        }
        // Returning true for other events keeps the gesture coming to this view; lifting the
        // finger leaves the last grade in place.
        return true
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomStarView)
        val original = array.getResourceId(R.styleable.CustomStarView_originalStar, 0)
        val grade = array.getResourceId(R.styleable.CustomStarView_focusStar, 0)
        startNumber = array.getInt(R.styleable.CustomStarView_startNumber, 0)
        startSpace = array.getDimension(R.styleable.CustomStarView_startSpace, 0f)
        originalBitmap = BitmapFactory.decodeResource(resources, original)
        focusBitmap = BitmapFactory.decodeResource(resources, grade)
        array.recycle()
        paint = Paint()
        paint.isAntiAlias = true
    }
}
