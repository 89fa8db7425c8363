/*
 * Shows a user's background media as a two-column grid of square thumbnails. setUser and
 * setPhotoData turn background_img entries into MediaGalleryInfo items. setData filters these by
 * status and adds or removes child views to match the count. bindItems then loads each thumbnail
 * and sends taps to MediaGalleryActivity with the whole mediaItems list and the tapped index.
 * onMeasure sizes the children from the width, and onLayout puts even indices on the left and odd
 * indices on the right.
 */
package vchat.contacts.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.norvarel.framework.core.utils.MsgUtil
import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil

import vchat.common.entity.MediaGalleryInfo
import vchat.common.greendao.user.User
import vchat.common.widget.mediagallery.MediaGalleryActivity
import vchat.contacts.R

/**
 *@Description: 资料展示栏背景
 */
class UserBgPreviewForDetail(context: Context, attrs: AttributeSet?) :
    ViewGroup(context, attrs) {
    companion object {
        /**
         * Gap unit in pixels (8dp), computed once from the application context.
         */
        private val spacing = DensityUtil.dp2px(KlCore.getApplicationContext(), 8f)
    }

    /**
     * Filtered items; after setData, index i matches child i.
     */
    private val mediaItems = ArrayList<MediaGalleryInfo>()

    private fun addItemView() {
        addView(LayoutInflater.from(context).inflate(R.layout.contacts_detail_activity_bg_pic_item, null))
    }

    private fun buildBgList(user: User): ArrayList<MediaGalleryInfo> {
        var backgroundImg = user.background_img
        val result = ArrayList<MediaGalleryInfo>()
        if (backgroundImg.isNullOrEmpty()) {
            result.add(MediaGalleryInfo("", user.avatar.let { if (it.isNullOrEmpty()) getDefault() else it }, 1))
            LogUtil.d("lihua", "头像")
        } else {
            for (i in backgroundImg) {
                when (i.type) {
                    0 -> {
                        result.add(MediaGalleryInfo(i.file, i.thumbnail, 1, i.bgStatus))
                        LogUtil.d("lihua", "照片${i.file} ${i.thumbnail}")
                    }
                    1 -> {
                        result.add(MediaGalleryInfo(i.file, i.thumbnail, 2, i.bgStatus))
                        LogUtil.d("lihua", "视频${i.file} ${i.thumbnail}")
                    }
                }
            }
        }
        return result
    }

    private fun buildPhotoList(user: User): ArrayList<MediaGalleryInfo> {
        // Unlike buildBgList, a null list gives an empty result with no avatar fallback, so the
        // grid can end up with no children.
        var backgroundImg = user.background_img ?: return ArrayList()
        val result = ArrayList<MediaGalleryInfo>()
        if (backgroundImg.isNullOrEmpty().not()) {
            for (i in backgroundImg) {
                when (i.type) {
                    0 -> {
                        result.add(MediaGalleryInfo(i.file, i.thumbnail, 1, i.bgStatus))
                        LogUtil.d("lihua", "照片${i.file} ${i.thumbnail}")
                    }
                    1 -> {
                        result.add(MediaGalleryInfo(i.file, i.thumbnail, 2, i.bgStatus))
                        LogUtil.d("lihua", "视频${i.file} ${i.thumbnail}")
                    }
                }
            }
        }
        return result
    }

    private fun bindItems(resize: Boolean) {
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            val imageView = child.findViewById<FaceImageView>(R.id.face_image_view)
            val play = child.findViewById<View>(R.id.play)
            val info = mediaItems.getOrNull(i)
            if (info?.isVideo == true) {
                play.visibility = View.VISIBLE
            } else {
                play.visibility = View.GONE
            }

            // Prefers a non-empty thumbnail, then a non-empty videoUrl, otherwise null.
            val item = if (info?.thumbnail?.isNotEmpty() == true) info.thumbnail else info?.videoUrl?.takeIf { it.isNotEmpty() }

            LogUtil.d("lihua", "$item,context-->$context")
            imageView.loadImage(item)
            child.setOnClickListener {
                if (item?.startsWith("res://") == true) {
                    MsgUtil.shortToast("审核暂未通过，不支持查看～")
                } else {
                    MediaGalleryActivity.launch(context, mediaItems, i)
                }
            }
        }
        if (resize) {
            requestLayout()
        }
    }

    private fun getDefault(): String {
        // The res URI's path is the drawable's numeric id.
        return Uri.Builder().scheme("res").path(R.drawable.default_avatar.toString()).build().toString()
    }

    private fun setData(data: Iterable<MediaGalleryInfo>) {
        mediaItems.clear()
        mediaItems.addAll(data)
        // Only status 0 and 2 survive, so the child count follows the filtered size.
        mediaItems.removeAll { it.status != 0 && it.status != 2 }
        var resize = false
        // With 5 items and 3 children, diff is 2 and two views are added. With 2 items and 5
        // children, diff is -3 and children 2 to 4 are removed from the end.
        val diff = mediaItems.size - childCount
        if (diff > 0) {
            repeat(diff) { addItemView() }
            resize = true
        } else if (diff < 0) {
            removeViews(childCount + diff, -diff)
            resize = true
        }
        bindItems(resize)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (i % 2 == 0) {
                val childLeft = spacing * 2
                val childRight = childLeft + child.measuredWidth
                // Row is i / 2, and each row sits one item height plus one spacing below the
                // previous one; i = 3 gives top = spacing + itemHeight.
                val childTop = spacing * (i / 2) + (i / 2) * child.measuredHeight
                val childBottom = childTop + child.measuredHeight
                child.layout(childLeft, childTop, childRight, childBottom)
            } else {
                // child coordinates are relative to this view, so use its width
                val childRight = (right - left) - spacing * 2
                val childLeft = childRight - child.measuredWidth
                val childTop = spacing * (i / 2) + (i / 2) * child.measuredHeight
                val childBottom = childTop + child.measuredHeight
                child.layout(childLeft, childTop, childRight, childBottom)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width 1000px with spacing 24px gives (1000 - 120) / 2 = 440px per item. That leaves two
        // spacings at each edge and one spacing between the columns.
        val itemSize = (MeasureSpec.getSize(widthMeasureSpec) - spacing * 5) / 2
        val childCount = childCount
        // Rounds up, so 5 children need 3 rows.
        val row = if (childCount % 2 == 0) childCount / 2 else childCount / 2 + 1
        val measureSpec = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) getChildAt(i).measure(measureSpec, measureSpec)
        if (row > 0) {
            // Rows of items with one spacing between rows and none above or below; zero children
            // measure to zero height.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), itemSize * row + (row - 1) * spacing)
        } else {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0)
        }
    }

    fun setPhotoData(user: User) {
        setData(buildPhotoList(user))
    }

    fun setUser(user: User) {
        setData(buildBgList(user))
    }

}
