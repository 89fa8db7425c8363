/*
 * Drawable that paints only the four corner regions outside a rounded rectangle, in one solid
 * color, so when laid over a view it rounds that view's corners against a matching background. The
 * corner paths are rebuilt in onBoundsChange, and draw only fills them, so bounds must be set
 * before anything is drawn.
 */
package vchat.common.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

class MaskRoundRectDrawable(color: Int, radius: Float) : Drawable() {
    /**
     * Side of the square that holds each quarter-circle arc; a radius of 8 gives 16.
     */
    private val diameter: Float = 2 * radius
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val corners: Array<Path> = arrayOf(Path(), Path(), Path(), Path())
    private val arcRect: RectF = RectF()

    init {
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        // 画四个输出圆角
        for (cor in corners) {
            canvas.drawPath(cor, paint)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // top left
        corners[0].reset()
        corners[0].lineTo(0f, diameter)

        arcRect[0f, 0f, diameter] = diameter
        // Starting at -90 degrees (top) and sweeping -90 degrees reaches 180 (left), tracing the
        // top-left quarter circle.
        corners[0].arcTo(arcRect, -90f, -90f, true)
        corners[0].lineTo(0f, 0f)
        corners[0].close()

        // top right
        val w = bounds.right.toFloat()
        corners[1].reset()
        corners[1].moveTo(w, 0f)
        corners[1].lineTo(w, w - diameter)
        arcRect[w - diameter, 0f, w] = diameter
        corners[1].arcTo(arcRect, 0f, -90f, true)
        corners[1].lineTo(w, 0f)
        corners[1].close()

        // bottom left
        val h = bounds.bottom.toFloat()
        corners[2].reset()
        corners[2].moveTo(0f, h)
        corners[2].lineTo(0f, h - diameter)
        arcRect[0f, h - diameter, diameter] = h
        corners[2].arcTo(arcRect, 90f, 90f, true)
        corners[2].lineTo(0f, h)
        corners[2].close()

        // bottom right
        corners[3].reset()
        corners[3].moveTo(w, h)
        corners[3].lineTo(w, h - diameter)
        arcRect[w - diameter, h - diameter, w] = h
        corners[3].arcTo(arcRect, 0f, 90f, true)
        corners[3].lineTo(w, h)
        corners[3].close()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int {
        // Translucent because everything between the corners is left undrawn.
        return PixelFormat.TRANSLUCENT
    }
}
