/*
 * Lets the user pick a photo for one photo-wall slot from the camera or the album, crops it, and
 * passes the cropped file and a new UserBg to ISelectCallback. showImagePickDialog stores the
 * slot's UserBg and position, then checks permissions before starting the camera (request 300) or
 * the album picker (request 200). The host Activity must forward its results to
 * handleActivityResult. That method sends both 300 and 200 results to the cropper, and on 400 it
 * builds the new UserBg from the stored slot. Nothing happens when activity is null.
 */
package vchat.account.login.editinfo.photowall

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FileUtils
import com.kevin.core.utils.LogUtil
import java.io.File
import vchat.common.greendao.user.UserBg
import vchat.common.helper.PermissionHelper
import vchat.common.photoprocess.crop.view.CropImageBuilder
import vchat.common.picker.SingleImagePickerActivity
import vchat.common.widget.dialog.ImagePickDialog

/**
 * 1、选择头像
 */
class AvatarSelectHelper(private val activity: Activity?, private val callback: ISelectCallback) {

  /**
   * 当前选择的头像
   */
  private var selectedBg: UserBg? = null
  /**
   * 当前选择的头像位置
   */
  private var position: Int = 0

  /**
   * Runs only from PermissionHelper's listener. Request code 300 is what handleActivityResult
   * matches to read the "filePath" extra.
   */
  private fun openCameraAfterPermission() {
    activity?.run {
      ARouter.getInstance().build("/camera/camera")
          .navigation(this, 300)
    }
  }

  /**
   * Request code 200 sends the result to the album branch, which reads the path back through
   * SingleImagePickerActivity.getSelected.
   */
  private fun openAlbumAfterPermission() {
    activity?.run {
      SingleImagePickerActivity.start(this, 200)
    }
  }

  /**
   * 显示照片/相机选择弹窗
   */
  fun showImagePickDialog(userBg: UserBg, position: Int) {
    LogUtil.i(TAG, "clickAvatar() position== $position")
    activity?.run {
      // Both values are kept until the crop result arrives. A second dialog before that result
      // overwrites them, so the callback reports the later slot.
      selectedBg = userBg
      this@AvatarSelectHelper.position = position

      val dialog = ImagePickDialog(this)
      dialog.showWithOptions(true, true)
      dialog.setClickListener(object : ImagePickDialog.ClickListener {
        override fun startAlbum() {
          val ph = PermissionHelper(this@run)
          ph.setListener { openAlbumAfterPermission() }
          ph.checkPermissions("android.permission-group.STORAGE")
        }

        override fun startCamera() {
          val ph = PermissionHelper(this@run)
          ph.setListener { openCameraAfterPermission() }
          // The camera needs storage as well as camera permission, because the photo is written to
          // a file whose path comes back in the result.
          ph.checkPermissions("android.permission-group.CAMERA", "android.permission-group.STORAGE")
        }

      })
    }
  }

  /**
   * 处理选择头像的回调
   */
  fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    activity?.run {
      // Cancelled results are dropped for every request code, so the callback never fires and the
      // slot stays as it was.
      if (resultCode == Activity.RESULT_OK) {
        when (requestCode) {
          300 -> {
            //拍照
            val path = intent?.getStringExtra("filePath")
            //对拍照的图片进行裁切
            val builder = CropImageBuilder.with(this)
            builder.photoPath(path)
            // The camera and album branches use the same crop settings, so photos from both
            // sources are cropped alike.
            builder.compressRatio(400)
            builder.maxSize(1f)
            builder.build().start()
          }
          200 -> {
            //从相册中选择
            val path = intent?.let { SingleImagePickerActivity.getSelected(it) }
            //对相册中的照片进行裁切
            val builder = CropImageBuilder.with(this)
            builder.photoPath(path)
            builder.compressRatio(400)
            builder.maxSize(1f)
            builder.build().start()
          }
          400 -> {
            //裁切完成后，返回截图
            val cropImagePath = intent?.getStringExtra("cropimage_savepath")
            // A null or empty extra gives a null file, so no File is built from an empty path.
            val cropImagePathFile = if (TextUtils.isEmpty(cropImagePath)) null else File(cropImagePath ?: "")
            if (FileUtils.isFileExists(cropImagePathFile)) {
              val uri = "file://${cropImagePathFile?.absolutePath}"
              val newBg = selectedBg?.run {
                // Keeps type, file and idx from the slot that was clicked and passes 0 as the last
                // argument. If no slot was stored, newBg is null and the callback is skipped.
                UserBg(type, uri, file, idx, 0)
              }
              if (null != newBg) {
                callback.onImageSelected(cropImagePathFile!!, newBg, position)
              }
            }
          }
        }
      }
    }
  }


  interface ISelectCallback {
    fun onImageSelected(file: File, selectedBg: UserBg, position: Int)
  }

  companion object {
    private const val TAG = "UploadAvatarHelper"
  }

}
