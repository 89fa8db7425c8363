/*
 * Draws a countdown ring: a full ring in a base color with a gradient arc on top that shrinks
 * clockwise from a full circle to nothing over a set duration, then notifies a callback. Styled
 * attributes supply the colors, stroke width and duration during init, where an ObjectAnimator is
 * also built that drives the public mSweepAngle property by name. Each value the animator sets
 * triggers invalidate, and onDraw paints the arc from that angle. onMeasure has to run before the
 * arc can show, since it sizes the drawing rectangle and builds the gradient shader. startSweep2
 * attaches the finish listener for each run and stopSweep2 detaches it before cancelling.
 */
package vchat.common.widget.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.kevin.core.utils.LogUtil

import vchat.common.R

class CountdownRingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    private val mLogTag = "CountdownRingView"

    /**
     * Color of the full background ring; white unless ring_default_color is set.
     */
    private var mDefaultColor: Int = 0

    /**
     * Start and end colors of the arc's sweep gradient, filled from attributes before onMeasure
     * builds the shader from them.
     */
    private val mGradientColors = IntArray(2)

    private var mWidth = 0f
    private var mHeight = 0f

    private var mStrokeWidth = 0f
    /**
     * Half the stroke, used to inset the arc rectangle so the stroke's outer edge lands on the
     * view bounds; e.g. a 6px stroke in a 100px view gives a rectangle from 3 to 97.
     */
    private var mHalfStrokeWidth = 0f

    private var mSweepShader: Shader? = null

    //顺时针画圆
    @SuppressLint("AnimatorKeep")
    var mSweepAngle = 0f
        set(value) {
            // The animator reaches this property through its generated setter by the name
            // mSweepAngle, so renaming it stops the animation; each set repaints so the arc
            // follows the animated value.
            field = value
            invalidate()
        }

    private var mSweepAnimator: ObjectAnimator? = null // 画圆弧动画

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mRectF = RectF()

    var mCountdownCallback: ICountdownCallback? = null

    /**
     * Countdown length in milliseconds, 10000 unless ring_countdown_duration is set; it must be
     * read before createSweepAnimator copies it into the animator.
     */
    private var mCountdownDuration = 0

    init {
        readStyledAttributes(context, attrs)

        mPaint.run {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = mStrokeWidth
        }

        mHalfStrokeWidth = mStrokeWidth * 0.5f

        // Only left and top are known here; right and bottom depend on the measured size and are
        // set in onMeasure.
        mRectF.left = mHalfStrokeWidth
        mRectF.top = mHalfStrokeWidth

        createSweepAnimator()
    }

    /**
     * Declared after init, so it is still unset while init runs; it is only used once startSweep2
     * is called. On the animator's end it reports completion and drops all listeners, so the
     * callback fires once per start.
     */
    private val mAnimatorListener: AnimatorListenerAdapter =
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                LogUtil.log(mLogTag, "onAnimationEnd()")

                mCountdownCallback?.onCountdownFinished()

                mSweepAnimator?.removeAllListeners()
            }
        }

    @SuppressLint("AnimatorKeep")
    private fun createSweepAnimator() {
        // Animates from 360 to 0 degrees at a constant rate; with 10000 ms, after 2500 ms the
        // angle is 270.
        mSweepAnimator =
            ObjectAnimator.ofFloat(
                this,
                "mSweepAngle",
                360f,
                0f
            )
        mSweepAnimator?.interpolator = LinearInterpolator()
        mSweepAnimator?.duration = mCountdownDuration.toLong()
    }

    private fun readStyledAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CountdownRingView)

        typedArray.run {
            try {
                mDefaultColor = getColor(
                    R.styleable.CountdownRingView_ring_default_color,
                    Color.WHITE
                )
                mGradientColors[0] =
                    getColor(
                        R.styleable.CountdownRingView_ring_progress_start_color,
                        ContextCompat.getColor(context, R.color.color_ffff2f7e)
                    )
                mGradientColors[1] =
                    getColor(
                        R.styleable.CountdownRingView_ring_progress_end_color,
                        ContextCompat.getColor(context, R.color.color_ffff713e)
                    )

                mStrokeWidth = getDimension(
                    R.styleable.CountdownRingView_ring_stroke_width,
                    context.resources.getDimension(R.dimen.dp_3)
                )

                mCountdownDuration =
                    getInt(
                        R.styleable.CountdownRingView_ring_countdown_duration,
                        10 * 1000
                    )
            } finally {
                recycle()
            }
        }
    }

    fun startSweep2(duration: Int = 0) {
        LogUtil.log(mLogTag, "startSweep() isRunning== ${mSweepAnimator?.isRunning}  duration== $duration")

        mSweepAnimator?.apply {
            // A running countdown is left untouched; a positive duration replaces the animator's
            // duration and stays in effect for later starts, while zero or less keeps the current
            // one.
            if (!isRunning) {
                if (duration > 0)
                    this.duration = duration.toLong()

                // Removing before adding keeps the listener from being attached twice.
                this.removeListener(mAnimatorListener)
                this.addListener(mAnimatorListener)
                start()
            }
        }
    }

    fun stopSweep2() {
        LogUtil.log(mLogTag, "stopSweep() isRunning== ${mSweepAnimator?.isRunning}")
        mSweepAnimator?.apply {
            // Listeners are dropped before cancel because cancelling also ends the animator, which
            // would otherwise report the countdown as finished.
            removeAllListeners()
            if (isRunning) {
                cancel()
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.run {
            mPaint.color = mDefaultColor
            // The base ring is drawn without a shader, because the shader is cleared at the end of
            // each frame.
            drawArc(mRectF, 0f, 360f, false, mPaint)

            mPaint.shader = mSweepShader

            // Turns the canvas so angle 0 points up; the arc then starts at twelve o'clock and the
            // gradient turns with it.
            rotate(-90f, mWidth * 0.5f, mHeight * 0.5f)
            drawArc(mRectF, 0f, mSweepAngle, false, mPaint)

            mPaint.shader = null
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()

        // With null positions the two colors are spread evenly around the center, with the start
        // color at angle 0.
        mSweepShader = SweepGradient(mWidth * 0.5f, mHeight * 0.5f, mGradientColors, null)

        mRectF.right = mWidth - mHalfStrokeWidth
        mRectF.bottom = mHeight - mHalfStrokeWidth
    }

    interface ICountdownCallback {
        fun onCountdownFinished()
    }
}
