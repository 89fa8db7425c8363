/*
 * Picks one image or video for a user background and returns it as a UserBg parcelable under the
 * "PATH" extra with RESULT_OK, then finishes. Images become UserBg(0, path, path) and videos
 * become UserBg(1, thumbnail, path). Loading starts by passing the flag value 27 to loadFolders.
 */
package vchat.common.picker

import android.app.Activity
import android.content.Intent
import vchat.common.greendao.user.UserBg
import vchat.common.mvp.ForegroundPresenter
import vchat.common.picker.GalleryPickerContract.GalleryEntryImage
import vchat.common.picker.GalleryPickerContract.GalleryEntryVideo

/**
 * 提供给背景相册的Activity
 */
open class PhotoWallPickerActivity : AbsGalleryPickerActivity<ForegroundPresenter<*>>() {

    override fun onImagePathPicked(path: String) {
        // The base handling runs first; the result is set and the activity finished afterwards.
        super.onImagePathPicked(path)
        val intent = Intent()
        intent.putExtra("PATH", UserBg(0, path, path))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        fun start(activity: Activity, requestCode: Int){
            activity.startActivityForResult(Intent(activity, PhotoWallPickerActivity::class.java), requestCode)
        }

        fun getBgFromIntent(intent: Intent): UserBg {
            // The `!!` throws if the intent carries no "PATH" parcelable.
            return intent.getParcelableExtra("PATH")!!
        }

        fun startPicker(activity: Activity, requestCode: Int) = start(activity, requestCode)

        fun getPickedBg(intent: Intent): UserBg = getBgFromIntent(intent)
    }

    override fun onImagePicked(image: GalleryEntryImage) {
        val intent = Intent()
        intent.putExtra("PATH", UserBg(0, image.path, image.path))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onVideoPicked(video: GalleryEntryVideo) {
        val intent = Intent()
        // A null thumbnail is stored as an empty string because the first field is non-null here.
        val bg = UserBg(1, video.thumbnail ?: "", video.path)
        intent.putExtra("PATH", bg)
        setResult(Activity.RESULT_OK, intent)
        finish()

    }

    override fun startLoading() {
        // 27 is passed as-is to the presenter's type flags.
        loader.loadFolders(27)
    }
}
