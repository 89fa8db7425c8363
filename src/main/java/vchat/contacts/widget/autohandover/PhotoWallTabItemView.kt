/*
 * A photo-wall tab thumbnail that inflates its own layout into itself on creation, then offers two
 * ways to fill one FaceImageView and two selection looks. loadImage shows an image from a string
 * source at 40dp with 4dp rounded corners, while setImageIcon shrinks the view to 20dp and shows a
 * drawable resource.
 */
package vchat.contacts.widget.autohandover

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import vchat.contacts.R

class PhotoWallTabItemView : ConstraintLayout {
    constructor(context: Context) : super(context)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_photowall_tabitem, this)
    }

    fun loadImage(image: String) {
        val face = findViewById<FaceImageView>(R.id.tab_img)
        face.setRoundRect(DensityUtil.dp2px(getContext(), 4f))
        face.setResizeSize(DensityUtil.dp2px(getContext(), 40f), DensityUtil.dp2px(getContext(), 40f))
        face.setImageUrl(image)
    }

    /**
     * The two toggles are exact opposites: after either one, one of the frame and the unselected
     * overlay is visible and the other is gone.
     */
    fun showSelected() {
        findViewById<View>(R.id.tab_circle_frame).visibility = View.VISIBLE
        findViewById<View>(R.id.tab_circle_unselected_fg).visibility = View.GONE
    }

    fun showUnselected() {
        findViewById<View>(R.id.tab_circle_frame).visibility = View.GONE
        findViewById<View>(R.id.tab_circle_unselected_fg).visibility = View.VISIBLE
    }

    /**
     * This resizes the layout params as well as the decode size, and loadImage never resets them,
     * so the view stays at 20dp afterwards.
     */
    fun setImageIcon(resId: Int) {
        val face = findViewById<FaceImageView>(R.id.tab_img)
        val layoutParams = face.getLayoutParams()
        layoutParams.width = DensityUtil.dp2px(getContext(), 20f)
        layoutParams.height = DensityUtil.dp2px(getContext(), 20f)
        face.setLayoutParams(layoutParams)
        face.setRoundRect(DensityUtil.dp2px(getContext(), 4f))
        face.setResizeSize(DensityUtil.dp2px(getContext(), 20f), DensityUtil.dp2px(getContext(), 20f))
        face.setImageRes(resId)
    }
}
