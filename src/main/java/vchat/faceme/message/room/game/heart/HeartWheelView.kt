/*
 * Draws a wheel of user avatars on a pie background and spins it until a chosen user sits at 12
 * o'clock. setData resizes the set of circular avatar children to match the list and binds each
 * user to one child through its tag. When the child count changes, setData also resets the slice
 * count and requests layout. onLayout puts child i at the centre of pie slice i on a circle; both
 * start at 12 o'clock and go clockwise. snap animates the view's own rotation from the last
 * recorded angle to that user's angle plus whole turns, then reports whether it was cancelled.
 */
package vchat.faceme.message.room.game.heart

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import vchat.common.greendao.user.UserBase
import vchat.faceme.message.R

class HeartWheelView(context: Context?, attributeSet: AttributeSet?) :
    ViewGroup(context, attributeSet) {

    companion object {
        private const val DEBUG = true

        /**
         * Side length of each avatar in pixels; every child is measured exactly this size.
         */
        private val C_SIZE = DensityUtil.dp2px(KlCore.getApplicationContext(), 40f)

        /**
         * Inset from the wheel's edge to the circle on which the avatar centres lie.
         */
        private val C_PADDING = DensityUtil.dp2px(KlCore.getApplicationContext(), 34f)
    }

    /**
     * Holds one entry per child, in child order; a null entry keeps its slot and slice but hides
     * that avatar.
     */
    private val dataList = ArrayList<UserBase?>()
    /**
     * Set when the child count changes, so that the next onLayout applies the half-slice turn
     * once.
     */
    private var dirty = false

    private val pieDrawable = PieDrawable()

    private class PieDrawable : Drawable() {

        companion object {
            private val COLOR_1 = 0xFFEBDDFE.toInt()

            private val COLOR_2 = 0xFFE2CEFD.toInt()

            private val COLOR_3 = 0xFFF2EAFE.toInt()
        }

        private var colorArray = emptyArray<Int>()

        // Setting the same count does nothing. A new count rebuilds colorArray before draw can use
        // it, so draw reads exactly count colours.
        var count: Int = 0
            set(value) {
                if (value == field) {
                    return
                }
                updateColorArray(value)
                field = value
                invalidateSelf()
            }

        private fun updateColorArray(count: Int) {
            colorArray = Array(count) { COLOR_2 }
            // Even counts alternate between two colours, for example 4 → 2,3,2,3.
            if (count % 2 == 0) {
                for (i in 0 until count) {
                    if (i % 2 == 0) {
                        colorArray[i] = COLOR_2
                    } else {
                        colorArray[i] = COLOR_3
                    }
                }
            } else {
                // Odd counts give the middle index COLOR_3 and alternate COLOR_1 and COLOR_2
                // around it: 5 → 1,2,3,1,2; 3 → 1,3,2; 1 → 3.
                for (i in 0 until count) {
                    if ( i > count / 2) {
                        if (i % 2 != 0) {
                            colorArray[i] = COLOR_1
                        } else {
                            colorArray[i] = COLOR_2
                        }
                    } else if (i < count / 2) {
                        if (i % 2 == 0) {
                            colorArray[i] = COLOR_1
                        } else {
                            colorArray[i] = COLOR_2
                        }
                    } else if (i >= count / 2) {
                        colorArray[i] = COLOR_3
                    }
                }
            }
        }

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val cache = RectF()

        override fun draw(canvas: Canvas) {
            if (count > 0) {
                val e = 360f / count
                for (i in 0 until count) {
                    paint.color = colorArray[i]
                    // Canvas angles run clockwise from 3 o'clock, so this start angle centres
                    // slice i on e*i - 90. With 4 slices, slice 0 spans -135 to -45, around 12
                    // o'clock.
                    canvas.drawArc(cache, e * i - 90 - e / 2, e, true, paint)
                }
            }
        }

        override fun onBoundsChange(bounds: Rect?) {
            super.onBoundsChange(bounds)
            cache.set(
                bounds?.left?.toFloat() ?: 0f, bounds?.top?.toFloat() ?: 0f,
                bounds?.right?.toFloat() ?: 0f, bounds?.bottom?.toFloat() ?: 0f
            )
        }

        override fun setAlpha(alpha: Int) {
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
        }

        override fun getOpacity(): Int {
            return PixelFormat.OPAQUE
        }
    }


    init {
        // As the background, the drawable is sized to the view and rotates with it, so the slices
        // stay lined up with the avatars.
        background = pieDrawable
    }

    private fun addChild() {
        val faceImageView = FaceImageView(context)
        faceImageView.setAsCircle()
        faceImageView.setPlaceholderRes(R.drawable.default_avatar)
        addView(faceImageView)
    }

    /**
     * Matches by identity against the tags set in updateViewAttr. Child i of n gives -360*i/n; for
     * example child 1 of 4 gives -90, which turns the 3 o'clock avatar to the top. An unknown user
     * gives 0, the angle of child 0.
     */
    private fun findTarget(userBase: UserBase): Float {
        var i = 0
        while (i < childCount) {
            val view = getChildAt(i)
            val d = (view.tag as? UserBase)
            if (d === userBase) {
                return -360 * (i.toFloat() / childCount)
            }
            i++
        }
        return 0f
    }

    /**
     * Binds dataList[i] to child i. Only when force is set, which happens after a change in child
     * count, are the slices and layout updated.
     */
    private fun updateViewAttr(force: Boolean) {
        val sum = childCount
        for (i in 0 until sum) {
            val view = getChildAt(i) as FaceImageView
            val userBase = dataList.getOrNull(i)
            if (userBase != null) {
                view.setImageUrl(userBase.thumbnailAvatar)
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
            view.tag = userBase

        }
        if (force) {
            pieDrawable.count = sum
            dirty = true
            requestLayout()
        }
    }

    override fun addView(child: View?, index: Int, params: LayoutParams?) {
        if (child is FaceImageView) {
            super.addView(child, index, params)
        } else {
            // Other view types are rejected, since updateViewAttr casts every child to
            // FaceImageView.
            throw RuntimeException("不要插其他view")
        }
    }

    private var last: Animator? = null

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        val per = 2 * PI / childCount.toDouble()
        val x = measuredWidth / 2
        val y = measuredHeight / 2

        // Radius for the avatar centres. Because screen y grows downward, the angle per*i - PI/2
        // puts child 0 at 12 o'clock and goes clockwise.
        val d = min(x, y) - C_PADDING
        for (i in 0 until childCount) {
            val a = per * i - PI / 2
            val childX = (x + cos(a) * d).roundToInt()
            val childY = (y + sin(a) * d).roundToInt()
            val view = getChildAt(i)
            view.layout(
                childX - view.measuredWidth / 2,
                childY - view.measuredHeight / 2,
                childX + view.measuredWidth / 2,
                childY + view.measuredHeight / 2
            )
            // Turns each avatar by its own angle in degrees (4 children → 0, 90, 180, 270), so its
            // top points away from the centre.
            view.rotation = (180.0 * i * per / PI).toFloat()
        }

        if (dirty) {
            if (childCount > 0) {
                // Turns the wheel by half a slice, for example 30° for 6 children, so that 12
                // o'clock lies on the border between the last slice and slice 0.
                rotation = 360f / 2 / childCount
            }
            dirty = false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec

        val size = MeasureSpec.getSize(widthMeasureSpec)
        // The wheel is a square the size of the width spec; the height spec is ignored.
        setMeasuredDimension(size, size)

        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            throw RuntimeException("固定大小，或者matchparent")
        }

        // Every child gets the same exact C_SIZE spec for both width and height.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(C_SIZE, MeasureSpec.EXACTLY)

        for (i in 0 until childCount) {
            val view = getChildAt(i)
            view.measure(widthMeasureSpec, widthMeasureSpec)
        }
    }

    fun setData(users: Iterable<UserBase?>) {
        // Cancelling here also makes a pending snap report interrupted = true. Missing children
        // are added at the end and extra ones are removed from the end; for example 5 children and
        // 3 users gives removeViews(3, 2).
        last?.cancel()
        dataList.clear()
        dataList.addAll(users)
        val diff = dataList.size - childCount
        var force = false
        if (diff > 0) {
            repeat(diff) {
                addChild()
            }
            force = true
        } else if (diff < 0) {
            removeViews(childCount + diff, -diff)
            force = true
        }
        updateViewAttr(force)
    }

    private var lastRotation = 0f
    override fun setRotation(rotation: Float) {
        super.setRotation(rotation)
        // Records every rotation, including each animator frame through the "rotation" property,
        // so the next snap starts from the current angle. Kotlin's % keeps the sign, so -450
        // becomes -90.
        lastRotation = rotation % 360
    }

    fun snap(user: UserBase, round: Int, duration: Long, block: (interrupted: Boolean) -> Unit) {
        last?.cancel()
        val target = findTarget(user)
        // Goes to the user's angle plus round whole turns. From 30 with target -90 and round 5, it
        // animates to 1710, which equals -90 modulo 360.
        val animator = ObjectAnimator.ofFloat(this, "rotation", lastRotation, target + round * 360)
        try {
            // Divides by the global animator duration scale, for example 3000 ms at scale 0.5
            // gives 6000 ms. If the setting cannot be read, the given duration is used.
            animator.duration =
                (duration / Settings.Global.getFloat(
                    context.contentResolver,
                    Settings.Global.ANIMATOR_DURATION_SCALE,
                    1f
                )).toLong()
        } catch (t: Exception) {
            animator.duration = duration
        }
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
        animator.addListener(object : AnimatorListenerAdapter() {

            var can = false

            override fun onAnimationCancel(animation: Animator?) {
                can = true
                super.onAnimationCancel(animation)
            }

            // onAnimationEnd also runs after a cancel, so block is called with can true only when
            // the spin was cancelled.
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                block(can)
            }
        })
        last = animator
    }
}
