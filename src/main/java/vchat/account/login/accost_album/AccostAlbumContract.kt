/*
 * Declares the view and presenter pair for the accost album screen: the presenter loads, commits
 * and uploads photos, and reports each result through one of the view's two callbacks.
 */
package vchat.account.login.accost_album

import vchat.common.greendao.user.UserBg
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface AccostAlbumContract {

    interface View : ForegroundView {
        fun showAlbum(albums: List<UserBg>?, success: Boolean)
        fun showUploadResult(url: String, index: Int, success: Boolean)
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun loadAlbum()
        abstract fun commitAlbum(albums: List<UserBg>)
        abstract fun uploadPhoto(filePath: String, index: Int)
    }
}
