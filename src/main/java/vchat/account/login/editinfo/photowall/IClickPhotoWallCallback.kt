package vchat.account.login.editinfo.photowall

import vchat.common.greendao.user.UserBg

/**
 * 点击照片墙的监听回调
 */
interface IClickPhotoWallCallback {

  /**
   * 点击添加图片
   */
  fun onAddPhoto(userBg: UserBg, position: Int)

  /**
   * 点击照片
   */
  fun onPhotoClick(userBg: UserBg, position: Int)

  /**
   * 点击删除照片
   */
  fun onDeletePhoto(userBg: UserBg, position: Int)

  /**
   * 点击审核中的图片
   */
  fun onPhotoReviewing(userBg: UserBg, position: Int)
}
