package vchat.common.video

import vchat.common.greendao.user.UserBg
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface UploadFileContract {

    /**
     * Equality uses only userBg and type. Progress, uploaded, fileSize and selected can change
     * without changing which item it is.
     */
    class Item(var userBg: UserBg?, val type: Int) {

        var progress: Int = 0
        var uploaded: Int = 0
        var fileSize: Long = 0
        var selected: Boolean = false

        override fun equals(other: Any?): Boolean {
            return this === other ||
                    other is Item && userBg == other.userBg && type == other.type
        }

        override fun hashCode(): Int {
            // A null userBg hashes as 0, in line with equals treating two null userBg values as
            // equal.
            var result = userBg?.hashCode() ?: 0
            result = result * 31 + type
            return result
        }

        override fun toString(): String {
            return "Item(userBg=$userBg, type=$type)"
        }
    }

    interface View : ForegroundView {
        fun onUploadSuccess(url: String, keyName: String)
        fun onFileUpdated(item: Item)
        fun onError()
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        /** Uploads the file; the view gets its path and the name it was stored under. */
        abstract fun hashFile(path: String)

        /** Uploads a picture or video (type 1, with a thumbnail), reporting progress per item. */
        abstract fun uploadProgessFile(userBg: UserBg, checkLimit: Boolean, icon: Int)
    }

}
