/*
 * Holds the photo-wall UserBg list behind a RecyclerView and binds each entry to a
 * PhotoWallViewHolder. Callers can replace the whole list, swap one entry, remove one, or append
 * one, and each change sends the matching RecyclerView notification. The click callback and sex
 * are passed to holders only when the holders are created, so both should be set before items are
 * laid out.
 */
package vchat.account.login.editinfo.photowall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kevin.core.utils.LogUtil
import vchat.account.R
import vchat.common.greendao.user.UserBg

/**
 * 照片墙适配器，
 */
class PhotoWallAdapter : RecyclerView.Adapter<PhotoWallViewHolder>() {

  /**
   * getUserBgList returns this live list rather than a copy, so readers see later edits.
   */
  private val userBgList = ArrayList<UserBg>()
  private var callback: IClickPhotoWallCallback? = null
  private var sex: Int = 0


  fun setUserBgList(userBgList: List<UserBg>) {
    LogUtil.i(TAG, "setUserBgList() userBgList size== ${userBgList.size}")
    this.userBgList.clear()
    this.userBgList.addAll(userBgList)
    notifyDataSetChanged()
  }

  /**
   * 更新照片墙中某一张照片
   */
  fun updateUserBg(userBg: UserBg, position: Int) {
    LogUtil.i(TAG, "updateUserBg() position== $position")
    // position must be an existing index, or removeAt throws.
    userBgList.removeAt(position)
    userBgList.add(position, userBg)
    notifyItemChanged(position)
  }

  /**
   * 删除照片，位置之后的照片需要刷新
   */
  fun deleteUserBg(userBg: UserBg?, position: Int) {
    LogUtil.i(TAG, "deleteUserInfo() position== $position")
    // The entry is removed only if it equals the list entry at position, so a stale position makes
    // this a no-op.
    if (userBg == userBgList[position]) {
      userBgList.removeAt(position)
      notifyItemRemoved(position)
      // Holders capture their position in click listeners, so every later item is rebound. For
      // example, removing index 2 of 6 leaves 5 items and rebinds indexes 2 to 4.
      notifyItemRangeChanged(position, itemCount - position)
    }
  }

  /**
   * 向照片墙最后添加一张空照片
   */
  fun addUserBg(userBg: UserBg) {
    LogUtil.i(TAG, "addUserBg()")
    userBgList.add(userBg)
    val location = userBgList.size - 1
    notifyItemInserted(location)
    notifyItemChanged(location)
  }

  fun getUserBgList(): List<UserBg> {
    return userBgList
  }

  fun setClickCallback(callback: IClickPhotoWallCallback?) {
    this.callback = callback;
  }

  fun setSex(sex: Int) {
    this.sex = sex;
  }

  override fun getItemCount(): Int = userBgList.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoWallViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.view_photo_wall_edit_item, parent, false)
    val holder = PhotoWallViewHolder(view)
    holder.setSex(sex)
    holder.setCallback(callback)
    return holder
  }

  override fun onBindViewHolder(holder: PhotoWallViewHolder, position: Int) {
    holder.bind(userBgList[position], position)
  }

  companion object {
    private const val TAG = "PhotoWallAdapter"
  }
}
