/*
 * Launches the photo-wall picker for auto messages with a selection cap of 30, and reads back the
 * UserBg that the inherited handlers store under the "PATH" extra.
 */
package vchat.common.picker

import android.app.Activity
import android.content.Intent
import vchat.common.greendao.user.UserBg

/**
 * 自动消息的相册照片选择
 */
class AutoMsgPhotoWallActivity : PhotoWallPickerActivity() {

    override fun getMaxSelectCount(): Int {
        return 30
    }

    companion object {
        fun start(activity: Activity, requestCode: Int){
            activity.startActivityForResult(Intent(activity, AutoMsgPhotoWallActivity::class.java), requestCode)
        }

        fun getBgFromIntent(intent: Intent): UserBg {
            // The `!!` throws when the intent has no "PATH" parcelable.
            return intent.getParcelableExtra("PATH")!!
        }

        fun startForResult(activity: Activity, requestCode: Int) = start(activity, requestCode)

        fun getPickedBg(intent: Intent): UserBg = getBgFromIntent(intent)
    }


}
