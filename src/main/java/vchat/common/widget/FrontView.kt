/*
 * Frame layout that adjusts the z-order of a child's surface, either a SurfaceView child itself or
 * the surface taken from a FakeVideoView child. addView sets both ordering flags before the child
 * joins the layout. removeView clears them once the child has been taken out.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 添加的子View若是SurfaceView(或视频播放View)则将其置于顶层，移除时恢复
 */
class FrontView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Resolves the surface to adjust and returns null for any other child, which is then added or
     * removed unchanged.
     */
    private val surface = {
        view: View? ->
        when (view) {
            is SurfaceView -> {
                view
            }
            is FakeVideoView -> {
                view.getSurfaceView()
            }
            else -> null
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        surface(child)?.run {
            // Set before super.addView, because a SurfaceView's z-order flags only take effect if
            // they are set before it is attached to a window.
            setZOrderOnTop(true)
            setZOrderMediaOverlay(true)
        }
        super.addView(child, index, params)
    }

    override fun removeView(view: View?) {
        super.removeView(view)
        surface(view)?.run {
            setZOrderOnTop(false)
            setZOrderMediaOverlay(false)
        }
    }

}
