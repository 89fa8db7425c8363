/*
 * Draws a circular progress indicator: an optional full background ring, a stroked arc running
 * clockwise from the top for the current fraction, a small dot at the top and a round thumb at the
 * arc's end. Colors and thumb size are read from styled attributes once, at construction. Setting
 * progress or calling setTheme repaints the view. onDraw passes drawProgress either the stored
 * progress or a fixed half value in the layout editor. drawProgress recomputes all geometry from
 * the current width and height on every draw, so no size is cached.
 */
package vchat.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.FloatRange
import com.kevin.core.app.KlCore
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil
import vchat.common.R
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class CircleProgressView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    @FloatRange(from = 0.0, to = 1.0)
    var progress = 0f
        set(value) {
            // The remainder keeps only the fraction and abs folds negatives: 1.25 and -0.25 both
            // become 0.25. Exactly 1.0 is kept, so a full value draws the whole ring.
            field = if (value == 1f) 1f else abs(value % 1f)
            invalidate()
        }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    //1dp
    private val oneDp = DensityUtil.dp2px(KlCore.getApplicationContext(), 1f).toFloat()

    private var circleColor = 0

    private val arcBounds = RectF()

    private var thumbRadius = oneDp

    init {
        // This color is the fallback when the attribute is unset or no context is given. The
        // nullable type only mirrors the nullable TypedArray result.
        var progressColor: Int? = 0xffffc1c1.toInt()
        val a = context?.obtainStyledAttributes(attrs, R.styleable.CircleProgressView, 0, 0)

        progressColor = a?.getColor(R.styleable.CircleProgressView_progress_color, progressColor!!)
        progressColor?.let {
            fillPaint.color = it
            strokePaint.color = it
        }
        // Without a TypedArray the thumb keeps its 1dp default and circleColor stays 0, which
        // later turns off the background ring.
        if (a != null) {
            thumbRadius =
                a.getDimensionPixelSize(
                    R.styleable.CircleProgressView_thumb_radius,
                    oneDp.toInt()
                ).toFloat()
            circleColor = a.getColor(R.styleable.CircleProgressView_progress_circle_color, 0)
        }
        fillPaint.style = Paint.Style.FILL

        strokePaint.strokeWidth = oneDp * 2f
        strokePaint.style = Paint.Style.STROKE

        circlePaint.strokeWidth = oneDp * 2f
        circlePaint.style = Paint.Style.STROKE
        circlePaint.color = circleColor
    }

    private fun drawProgress(canvas: Canvas, progress: Float) {
        LogUtil.log("zhangsan_progress", progress.toString())
        //用弧度算
        val degree = (Math.PI * 2 * progress) - Math.PI / 2
        val cx = width / 2f  //圆中心x坐标
        val cy = height / 2f //圆中心y坐标
        // The ring is inset 1dp from the smaller side, which is half the 2dp stroke width, so the
        // stroke is not clipped at the view edges.
        var radius = min(width, height) / 2f - oneDp
        if (thumbRadius > progress) {
            radius -= thumbRadius
        }
        // Screen y grows downward, so increasing angles move the thumb clockwise, matching the
        // direction of the arc drawn below.
        val y = (radius * sin(degree)).toFloat() + cy    //原点移到圆中心
        val x = (radius * cos(degree)).toFloat() + cx    //原点移到圆中心

        // A circle color of 0, the default when the attribute is unset, disables the background
        // ring.
        if (circleColor != 0) {
            canvas.drawCircle(cx, cy, radius, circlePaint)
        }

        //0点处画一个半径1dp的圆
        canvas.drawCircle(cx, cy - radius, oneDp, fillPaint)
        canvas.drawCircle(x, y, thumbRadius, fillPaint)
        arcBounds.left = cx - radius
        arcBounds.right = cx + radius
        arcBounds.top = cy - radius
        arcBounds.bottom = cy + radius

        //从-90°(0点方向)开始画弧
        canvas.drawArc(arcBounds, -90.toFloat(), progress * 360, false, strokePaint)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            // The layout editor shows a fixed half-filled ring whatever progress holds.
            if (isInEditMode) {
                drawProgress(it, 0.5f)
            } else {

                drawProgress(it, progress)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Recolors the arc, the top dot and the thumb; the background ring keeps its attribute color.
     */
    fun setTheme(color: Int) {
        fillPaint.color = color
        strokePaint.color = color
        invalidate()
    }

}
