/*
 * Paints a text button that doubles as a download progress bar. In state 0 it fills the whole
 * width with a gradient and draws the label in the cover color. In state 1 it draws a base in
 * secondColor, lays the gradient over it up to the progress, and splits the label's color at the
 * fill edge. setProgressText2 sets the label and a target progress, and a short ValueAnimator
 * moves animatedProgress toward that target while redrawing. onDraw calls drawBackground before
 * drawText because the background step computes progressRatio, which the text step reads to place
 * its color split.
 */
package vchat.common.widget.customview

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import vchat.common.R

class DownloadProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Only 0 and 1 have custom drawing; a change repaints, and an equal value does nothing.
     */
    var state: Int = STATE_NONE
        set(state) {
            if (DEBUG) {
                Log.d(TAG, "setState() mState== $field  state== $state")
            }
            if (field != state) {
                field = state
                invalidate()
            }
        }
    /**
     * Target progress on the 0 to 100 scale that the animator moves animatedProgress toward.
     */
    private var currentProgress: Float = 0.toFloat()
    private var startColor: Int = 0
    private var endColor: Int = 0
    private var secondColor: Int = 0
    private var textColor: Int = 0
    private var textCoverColor: Int = 0
    private var radius: Float = 0.toFloat()

    private var progressRect: RectF = RectF()
    private var maxProgress: Int = 0
    private var minProgress: Int = 0
    /**
     * Progress actually drawn; it trails currentProgress while the animator runs.
     */
    private var animatedProgress: Float = -1f
    private var currentText: CharSequence = ""
    private var progressAnimator: ValueAnimator? = null


    private var textPaint: Paint? = null
    private var bgPaint: Paint? = null

    private var bgGradient: LinearGradient? = null
    private var textGradient: LinearGradient? = null
    private var xfermode: PorterDuffXfermode? = null

    init {
        readStyledAttributes(context, attrs)
        initPaints()
        initAnimator()
    }

    private fun initAnimator() {
        progressAnimator = ValueAnimator.ofFloat(0f, 1f)
                .setDuration(100)
        progressAnimator!!.addUpdateListener { animation ->
            val tempProgress = animation.animatedValue as Float
            // Each frame closes a fraction of the remaining gap: from 20 toward 60, a frame at 0.5
            // gives 40, and the last frame at 1 gives exactly 60, so the drawn value lands on the
            // target when the animation ends.
            animatedProgress += tempProgress * (currentProgress - animatedProgress)
            invalidate()
        }
    }


    private fun drawBackground(canvas: Canvas) {
        //draw background
        if (null != bgPaint) {
            val currentState = state
            if (currentState == STATE_NONE) {
                //draw bg
                bgPaint!!.shader = bgGradient
                bgPaint!!.color = startColor
                canvas.drawRoundRect(progressRect, radius, radius, bgPaint!!)

            } else if (currentState == 1) {
                //draw second bg
                progressRatio = animatedProgress / maxProgress
                bgPaint!!.shader = null
                bgPaint!!.color = secondColor
                canvas.save()
                canvas.drawRoundRect(progressRect, radius, radius, bgPaint!!)
                //draw progress bg
                bgPaint!!.shader = bgGradient
                bgPaint!!.color = startColor
                // SRC_ATOP paints the fill only over pixels that are already drawn, so the plain
                // rectangle takes the rounded outline of the base beneath it.
                bgPaint!!.xfermode = xfermode
                // The left edge is 0, so right times the ratio is the fill's right edge, the same
                // x that drawText uses as middle.
                canvas.drawRect(progressRect.left, progressRect.top,
                        progressRect.right * progressRatio, progressRect.bottom,
                        bgPaint!!)
                canvas.restore()
                bgPaint!!.xfermode = null

            }

        }

    }

    /**
     * Written by drawBackground in state 1 and read by drawText in the same frame; in state 0 it
     * keeps its last value.
     */
    private var progressRatio: Float = 0.toFloat()

    private fun initPaints() {
        state = STATE_NONE
        // Progress runs from 0 to 100.
        maxProgress = 100
        minProgress = 0
        animatedProgress = 0f
        //bg paint
        bgPaint = Paint()
        bgPaint!!.isAntiAlias = true
        bgPaint!!.style = Paint.Style.FILL

        //text paint
        textPaint = Paint()
        textPaint!!.isAntiAlias = true
        textPaint!!.textSize = context.resources.getDimension(R.dimen.sp_16)
        textPaint!!.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        setLayerType(View.LAYER_TYPE_SOFTWARE, textPaint)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }

    private fun drawText(canvas: Canvas) {
        if (null != textPaint) {
            // This is the baseline that centers the text vertically; ascent is negative, so with
            // height 44, ascent -15 and descent 4 the baseline is (44 + 11) / 2 = 27.5.
            val offset = (canvas.height - (textPaint!!.descent() + textPaint!!.ascent())) / 2f
            val textWidth = textPaint!!.measureText(currentText.toString())
            val currentState = state
            if (currentState == 1) {
                //change the color of the text
                val middle = measuredWidth * progressRatio

                val textStart = (measuredWidth - textWidth) / 2f
                val textEnd = (measuredWidth + textWidth) / 2f
                // Equals (middle - textStart) / textWidth, the fill edge's fraction across the
                // text; with width 200, text 80 and ratio 0.5, textStart is 60, middle is 100 and
                // position is 0.5.
                val position = (middle + (textWidth - measuredWidth) / 2f) / textWidth

                if (middle <= textStart) {
                    textPaint!!.shader = null
                    textPaint!!.color = textColor
                } else if (middle > textStart && middle <= textEnd) {
                    // Two stops 0.001 apart make a hard split: cover color to the left of the fill
                    // edge, normal text color to the right of it.
                    textGradient = LinearGradient(
                            (measuredWidth - textWidth) / 2f,
                            0f,
                            (measuredWidth + textWidth) / 2f,
                            0f,
                            intArrayOf(textCoverColor, textColor), floatArrayOf(position, position + 0.001f),
                            Shader.TileMode.CLAMP)
                    textPaint!!.shader = textGradient
                    textPaint!!.color = textColor
                } else {
                    textPaint!!.shader = null
                    textPaint!!.color = textCoverColor
                }

            } else if (currentState == STATE_NONE) {
                textPaint!!.shader = null
                textPaint!!.color = textCoverColor
            }
            // Other states leave only what the text view itself draws.
            if (currentState == 1 || currentState == STATE_NONE) {
                //draw text
                canvas.drawText(currentText.toString(), (measuredWidth - textWidth) / 2, offset, textPaint!!)
            }
        }

    }

    private fun readStyledAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgressButton)
        typedArray.run {
            try {
                startColor = getColor(R.styleable.DownloadProgressButton_progress_btn_background_start_color, ContextCompat.getColor(context, R.color.color_ffff713e))
                endColor = getColor(R.styleable.DownloadProgressButton_progress_btn_background_end_color, ContextCompat.getColor(context, R.color.color_ffff2f7e))
                secondColor = getColor(R.styleable.DownloadProgressButton_progress_btn_background_second_color, ContextCompat.getColor(context, R.color.common_color_E0E0E0))
                radius = getDimension(R.styleable.DownloadProgressButton_progress_btn_radius, context.resources.getDimension(R.dimen.dp_22))

                // The text color defaults to the gradient start color, and text over the fill
                // defaults to white.
                textColor = getColor(R.styleable.DownloadProgressButton_progress_btn_text_color, startColor)
                textCoverColor = getColor(R.styleable.DownloadProgressButton_progress_btn_text_cover_color, Color.WHITE)
            } finally {
                recycle()
            }
        }
    }


    fun setProgressText2(text: String, progress: Int) {
        if (DEBUG) {
            Log.d(TAG, "setProgressText() text== $text  progress== $progress")
        }
        when {
            // Out-of-range values skip the animation. Below the minimum the drawn progress resets
            // to 0 with no redraw and the text unchanged. Above the maximum it jumps to full, and
            // the label is set with no space before the number.
            minProgress > progress || maxProgress < progress ->
                if (progress < minProgress) {
                    animatedProgress = 0f
                } else if (progress > maxProgress) {
                    animatedProgress = 100f
                    currentText = (text + progress + "%")
                    invalidate()
                }
            else -> {
                // In range the label is the text, a space, then the percentage; e.g. text Loading
                // with 45 gives Loading 45%.
                currentText = "$text $progress%"
                currentProgress = progress.toFloat()
                if (null != progressAnimator) {
                    // A running animation is started over from 0, so it eases from the current
                    // drawn value to the new target.
                    if (progressAnimator!!.isRunning) {
                        progressAnimator!!.resume()
                        progressAnimator!!.start()
                    } else {
                        progressAnimator!!.start()
                    }
                }
            }
        }
    }

    /**
     * Replaces the label without touching progress or state.
     */
    fun setCurrentText(currentText: CharSequence) {
        if (DEBUG) {
            Log.d(TAG, "setCurrentText() currentText== $currentText")
        }
        this.currentText = currentText
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.run {
            drawBackground(this)
            drawText(this)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The gradient spans the full width, so a partial fill shows the colors at their final
        // positions rather than stretching both colors over the fill.
        bgGradient = LinearGradient(0f, 0f, measuredWidth.toFloat(), 0f, startColor,
                endColor, Shader.TileMode.CLAMP)
        progressRect.left = 0f
        progressRect.top = 0f
        progressRect.right = measuredWidth.toFloat()
        progressRect.bottom = measuredHeight.toFloat()
    }

    companion object {

        /**
         * State value for the plain button; the progress state is the literal 1.
         */
        private val STATE_NONE = 0
        /**
         * While false, every Log.d call here is skipped.
         */
        private val DEBUG = false

        private val TAG = "DownloadProgressButton"
    }

}
