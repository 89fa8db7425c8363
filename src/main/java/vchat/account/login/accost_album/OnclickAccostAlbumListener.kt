/*
 * Reports three kinds of album item click, each with the photo and position.
 */
package vchat.account.login.accost_album

import vchat.common.greendao.user.UserBg

interface OnclickAccostAlbumListener {
    fun onPhotoItemClick(userBg: UserBg, position: Int)
    fun onAddPhotoClick(userBg: UserBg, position: Int)
    fun onPhotoClick(userBg: UserBg, position: Int)
}
