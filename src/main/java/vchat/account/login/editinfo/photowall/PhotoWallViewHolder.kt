/*
 * Binds one UserBg to a grid cell. The tag text comes from bgStatus, and the image, padding,
 * delete button and click targets come from thumbnail and bgStatus. An empty thumbnail shows the
 * add icon. Status 3 shows a default icon that can still be clicked and deleted. Status 1 shows a
 * default icon with no delete button and reports clicks as reviewing. Any other status loads the
 * thumbnail itself. All clicks go to IClickPhotoWallCallback with the position captured at bind
 * time.
 */
package vchat.account.login.editinfo.photowall

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvarel.framework.core.utils.ScreenUtil
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.LogUtil
import vchat.account.R
import vchat.common.greendao.user.UserBg

/**
 * 照片墙中的ViewHolder
 */
class PhotoWallViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  private val tagView: TextView = itemView.findViewById(R.id.photo_wall_edit_tag_view)
  private val imageView: FaceImageView = itemView.findViewById(R.id.photo_wall_edit_img_view)
  private val deleteView: View = itemView.findViewById(R.id.photo_wall_edit_delete_view)
  private val iconPadding = ScreenUtil.dip2px(38f)
  private var callback: IClickPhotoWallCallback? = null

  init {
    // Posted so the cell's width is measured first. Setting the height to that width makes each
    // grid cell square.
    itemView.post {
      val params = itemView.layoutParams
      params.height = itemView.width
      itemView.layoutParams = params
    }
  }

  private fun bindStatusTag(userBg: UserBg, position: Int) {
    LogUtil.i(TAG, "bindAvatarData() userBg.bgStatus== $userBg.bgStatus")
    // Only 3 and 1 get their own text. Every other value, including the empty add slot, shows the
    // general photo-wall label.
    val tagText = when (userBg.bgStatus) {

        3 -> {
          "照片审核失败"
        }

        1 -> {
          "照片审核中"
        }
      else -> {
        "照片墙"
      }
    }
    tagView.text = tagText

  }

  private fun bindPhotoWall(userBg: UserBg, position: Int) {
    LogUtil.i(TAG, "bindPhotoWall() position== $position")
    if (TextUtils.isEmpty(userBg.thumbnail)) {
      //添加图片的icon
      imageView.setImageRes(R.mipmap.photo_wall_add)
      // Every branch sets the padding, the delete button's visibility and both listeners, because
      // a recycled holder would otherwise keep the previous item's state.
      imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
      itemView.setOnClickListener { callback?.onAddPhoto(userBg, position) }
      deleteView.visibility = View.GONE
      deleteView.setOnClickListener(null)
    } else {
      val defaultIcon = R.drawable.common_icon_img_def
      when (userBg.bgStatus) {

          3 -> {
            imageView.setImageRes(defaultIcon)
            deleteView.visibility = View.VISIBLE
            imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            itemView.setOnClickListener { callback?.onPhotoClick(userBg, position) }
            deleteView.setOnClickListener { callback?.onDeletePhoto(userBg, position) }
          }

          1 -> {
            imageView.setImageRes(defaultIcon)
            deleteView.visibility = View.GONE
            imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            // Photos under review route clicks to onPhotoReviewing, and the delete listener is
            // cleared so a hidden button cannot fire.
            itemView.setOnClickListener { callback?.onPhotoReviewing(userBg, position) }
            deleteView.setOnClickListener(null)
          }

        else -> {
          deleteView.visibility = View.VISIBLE
          imageView.setPlaceholderRes(defaultIcon)
          imageView.setFadeDuration(itemView.resources.getInteger(android.R.integer.config_shortAnimTime))
          imageView.setImageUrl(userBg.thumbnail)
          // The padding is cleared here because the icon branches add iconPadding, and a recycled
          // cell would otherwise shrink the loaded photo.
          imageView.setPadding(0, 0, 0, 0)
          itemView.setOnClickListener { callback?.onPhotoClick(userBg, position) }
          deleteView.setOnClickListener { callback?.onDeletePhoto(userBg, position) }
        }
      }
    }
  }

  /**
   * The tag is bound before the image. Both use the same position, which the listeners keep until
   * the adapter rebinds this holder.
   */
  fun bind(userBg: UserBg, position: Int) {
    bindStatusTag(userBg, position)
    bindPhotoWall(userBg, position)
  }

  fun setCallback(callback: IClickPhotoWallCallback?) {
    this.callback = callback
  }

  fun getCallback(): IClickPhotoWallCallback? {
    return this.callback
  }

  /**
   * Intentionally a no-op: the sex value has no effect on the cell.
   */
  fun setSex(sex: Int) {
    // 性别目前不影响照片墙的显示
  }

  companion object {
    private const val TAG = "PhotoWallViewHolder"
  }

}
