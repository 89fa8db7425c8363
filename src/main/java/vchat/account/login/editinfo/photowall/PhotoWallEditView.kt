/*
 * A RecyclerView that edits up to nine photos in a three-column grid. A trailing entry with an
 * empty thumbnail serves as the "add photo" slot. setUserInfo loads the list, trims it to nine,
 * and appends that slot when there are fewer than nine. updatePhoto and removePhoto keep at most
 * one trailing add slot, and getUserBgList strips it out. registerCallback routes holder clicks to
 * the given lambdas, and clicks on photos under review show a toast instead.
 */
package vchat.account.login.editinfo.photowall

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvarel.framework.core.utils.ScreenUtil
import com.norvarel.framework.ui.toast.ToastUtils
import com.kevin.core.utils.LogUtil
import vchat.account.R
import vchat.common.entity.response.UserInfo
import vchat.common.greendao.user.UserBg

/**
 * 照片墙的自定义View，包含图片墙显示，封装数据
 */
class PhotoWallEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
  : RecyclerView(context, attrs, defStyleAttr) {

  private val adapter = PhotoWallAdapter()

  /**
   * True only when the last entry has an empty thumbnail, which is how the add slot is recognised.
   */
  private fun hasEmptyAddSlot(): Boolean {
    val userBgList = adapter.getUserBgList()
    return if (userBgList.isEmpty()) {
      false
    } else {
      TextUtils.isEmpty(userBgList[userBgList.size - 1].thumbnail)
    }
  }

  fun removePhoto(userBg: UserBg?, position: Int) {
    LogUtil.i(TAG, "deleteUserInfo() position== $position  mAdapter.itemCount== ${adapter.itemCount}")
    // The last cell is blanked instead of removed, so the grid keeps an add slot there.
    if (position == adapter.itemCount - 1) {
      adapter.updateUserBg(UserBg(0, "", "", "", 0), position)
    } else {
      if (hasEmptyAddSlot()) {
        adapter.deleteUserBg(userBg, position)
      } else {
        // This branch is reached when no add slot trails the list. For example, with 9 photos,
        // removing index 3 leaves 8 photos plus a new add slot.
        adapter.deleteUserBg(userBg, position)
        adapter.addUserBg(UserBg(0, "", "", "", 0))
      }
    }
  }

  fun updatePhoto(userInfo: UserBg, position: Int) {
    LogUtil.i(TAG, "updateUserInfo() position== $position  mAdapter.itemCount== ${adapter.itemCount}")
    adapter.updateUserBg(userInfo, position)
    // Filling the trailing add slot appends a new one only below index 8. Filling index 8 leaves
    // nine photos and no add slot.
    if (position == adapter.itemCount - 1 && position < 8) {
      adapter.addUserBg(UserBg(0, "", "", "", 0))
    }
  }


  /**
   * 注册各种点击事件的回调监听
   * @param clickPhoto 点击照片
   */
  fun registerCallback(clickAvatar: (userBg: UserBg, position: Int)-> Unit,
                       clickAddPhoto: (userBg: UserBg, position: Int)-> Unit,
                       clickPhoto: (userBg: UserBg, position: Int)-> Unit,
                       clickDeletePhoto: (userBg: UserBg, position: Int)-> Unit) {

    adapter.setClickCallback(object : IClickPhotoWallCallback {
      override fun onDeletePhoto(userBg: UserBg, position: Int) {
        clickDeletePhoto.invoke(userBg, position)
      }

      override fun onPhotoReviewing(userBg: UserBg, position: Int) {
        ToastUtils.showShortToast(R.string.text_edit_info_cannot_edit)
      }

      override fun onPhotoClick(userBg: UserBg, position: Int) {
        clickPhoto.invoke(userBg, position)
      }

      override fun onAddPhoto(userBg: UserBg, position: Int) {
        clickAddPhoto.invoke(userBg, position)
      }
    })
  }

  fun setUserInfo(userInfo: UserInfo) {
    LogUtil.i(TAG, "updateUserInfo()")
    adapter.setSex(userInfo.sex)

    val newUserBgList = ArrayList<UserBg>()

    if (!userInfo.background_img.isNullOrEmpty()) {
      newUserBgList.addAll(userInfo.background_img!!)
    }

    // For example, 12 photos are cut to 9, 5 photos become 6 entries with the add slot, and
    // exactly 9 photos get no add slot.
    if (newUserBgList.size > 9) {
      newUserBgList.subList(9, newUserBgList.size).clear()
    } else if (newUserBgList.size < 9) {
      newUserBgList.add(UserBg(0, "", "", "", 0))
    }
    adapter.setUserBgList(newUserBgList)
  }

  fun getUserBgList(): MutableList<UserBg> {
    val list = ArrayList(adapter.getUserBgList())
    //去除默认添加的用作新增图片的默认图片UserBg
    if (list.isNotEmpty()) {
      // At nine entries the last one is dropped only if it is the add slot. Below nine the last
      // entry is always treated as the add slot. For example, 4 photos plus the slot return 4.
      if (list.size == 9 && hasEmptyAddSlot()) {
        list.removeAt(list.size - 1)
      } else if (list.size < 9) {
        list.removeAt(list.size - 1)
      }
    }
    LogUtil.i(TAG, "getUserBgList() bgList== ${list.size}")
    return list
  }

  init {
    val padding = ScreenUtil.dip2px(12f)
    setPadding(padding, padding, padding, padding)
    setAdapter(adapter)
    layoutManager = GridLayoutManager(context, 3)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Detaching the adapter when the view leaves the window drops its references to the holders.
    setAdapter(null)
  }

  companion object {
    private const val TAG = "PhotoWallEditView"
  }
}
