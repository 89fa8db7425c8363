/*
 * Base for room animation views that start invisible and let subclasses report whether an
 * animation is running and cancel it. The cancel hook runs automatically when the view leaves the
 * window. A shared item size of 30dp, converted to pixels once, serves every subclass.
 */
package vchat.common.widget.room

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import com.kevin.core.app.KlCore
import com.kevin.core.utils.DensityUtil

abstract class AbsRoomAnimationItem(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    fun interface CallBack {
        fun onFinish()
    }

    open fun isRunning(): Boolean {
        return false
    }

    open fun cancelAnimation() {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling on detach stops animators from updating a view that is no longer attached.
        cancelAnimation()
    }

    companion object {
        private val itemSize: Int
        fun getItemSize(): Int {
            return itemSize
        }

        init {
            val applicationContext = KlCore.getApplicationContext()
            Typeface.createFromAsset(
                applicationContext.assets, "Roboto-BlackItalic.ttf"
            )
            itemSize = DensityUtil.dp2px(KlCore.getApplicationContext(), 30f)
        }
    }

    init {
        // The view stays hidden until a subclass makes it visible when an animation starts.
        visibility = INVISIBLE
    }
}
