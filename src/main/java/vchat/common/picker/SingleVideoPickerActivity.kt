/*
 * Picks a single image or video and returns it as a UserBg parcelable under "PATH". Images get
 * type 0 with the path in both fields, and videos get type 1. Both the entry callbacks and the
 * raw-path callbacks set RESULT_OK and finish immediately. Loading passes the flag value 40 to
 * loadFolders.
 */
package vchat.common.picker

import android.app.Activity
import android.content.Intent
import kotlin.jvm.JvmField
import vchat.common.greendao.user.UserBg
import vchat.common.mvp.ForegroundPresenter
import vchat.common.picker.GalleryPickerContract.GalleryEntryImage
import vchat.common.picker.GalleryPickerContract.GalleryEntryVideo

/**
 * 单个视频的相册选择器
 */
class SingleVideoPickerActivity : AbsGalleryPickerActivity<ForegroundPresenter<*>>() {

    companion object {
        fun start(activity: Activity, requestCode: Int){
            activity.startActivityForResult(Intent(activity, SingleVideoPickerActivity::class.java), requestCode)
        }

        /**
         * A mutable static field exposed to Java with a default of 20004. start ignores it and
         * uses its own parameter.
         */
        @JvmField
        var requestCode = 20004

        fun getBgFromIntent(intent: Intent): UserBg {
            // The `!!` throws if the result lacks a "PATH" parcelable.
            return intent.getParcelableExtra("PATH")!!
        }

        fun startForResult(activity: Activity, requestCode: Int) = start(activity, requestCode)

        fun getPickedVideo(intent: Intent): UserBg = getBgFromIntent(intent)
    }

    override fun onImagePicked(image: GalleryEntryImage) {
        val intent = Intent()
        intent.putExtra("PATH", UserBg(0, image.path, image.path))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onVideoPicked(video: GalleryEntryVideo) {
        val intent = Intent()
        // A missing thumbnail becomes an empty string.
        val bg = UserBg(1, video.thumbnail ?: "", video.path)
        intent.putExtra("PATH", bg)
        setResult(Activity.RESULT_OK, intent)
        finish()

    }

    override fun startLoading() {
        loader.loadFolders(40)
    }

    override fun onVideoPathPicked(path: String) {
        super.onImagePathPicked(path)
        val intent = Intent()
        // A raw video path fills both the thumbnail and path fields, unlike onVideoPicked, which
        // uses the entry's thumbnail.
        intent.putExtra("PATH", UserBg(1, path, path))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onImagePathPicked(path: String) {
        super.onImagePathPicked(path)
        val intent = Intent()
        intent.putExtra("PATH", UserBg(0, path, path))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getMaxSelectCount(): Int {
        return 30
    }

}
