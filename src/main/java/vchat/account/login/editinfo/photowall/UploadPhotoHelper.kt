package vchat.account.login.editinfo.photowall

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.SparseArray
import com.kevin.core.utils.LogUtil
import java.io.File
import vchat.common.greendao.user.UserBg
import vchat.common.manager.UploadManager
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.executeOnClassThread
import vchat.common.picker.SingleImagePickerActivity

class UploadPhotoHelper(private val activity: Activity?, private val callback: IUploadCallback) {

    /**
     * Keyed by slot position and holds the slot's UserBg as it was before the pick, so a failed
     * upload can restore it.
     */
    private val pendingPhotos = SparseArray<UserBg>()

    /**
     * Only one pick is tracked at a time, so a second add or choose call before the result arrives
     * redirects that result to the newer slot.
     */
    private var currentPosition = 0

    fun addPhoto(bg: UserBg, position: Int) {
        LogUtil.info(TAG, "onClickAddPhoto() position== $position")
        if (activity == null) {
            return
        }
        pendingPhotos.put(position, bg)
        currentPosition = position
        SingleImagePickerActivity.startPicker(activity, REQUEST_CODE_UPLOAD_PHOTO)
    }

    fun choosePhoto(bg: UserBg, position: Int) {
        LogUtil.info(TAG, "onClickPhoto() position== $position")
        if (activity == null) {
            return
        }
        pendingPhotos.put(position, bg)
        currentPosition = position
        SingleImagePickerActivity.startPicker(activity, REQUEST_CODE_UPLOAD_PHOTO)
    }

    fun deletePhoto(bg: UserBg, position: Int) {
        LogUtil.info(TAG, "onClickDeletePhoto() position== $position")
        if (activity == null) {
            return
        }
        callback.onPhotoDelete(bg, position)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtil.info(TAG, "onActivityResult() requestCode== $requestCode  resultCode== $resultCode")
        this.activity ?: return
        val position = currentPosition
        // Any non-OK result, such as the user backing out of the picker, drops the pending entry
        // for the remembered slot.
        if (resultCode != Activity.RESULT_OK) {
            pendingPhotos.delete(position)
            return
        }
        // Results with other request codes are ignored and leave the pending entry in place.
        if (requestCode == REQUEST_CODE_UPLOAD_PHOTO) {
            val path = data?.run { SingleImagePickerActivity.getFilePath(data) }
            LogUtil.info(TAG, "onActivityResult() filePath== $path")
            if (TextUtils.isEmpty(path)) {
                pendingPhotos.delete(position)
                return
            }
            val bg = pendingPhotos.get(position)
            if (bg == null) {
                return
            }
            val newUserBg = UserBg(bg.type, "file://$path", bg.file, bg.idx, 0)
            // The path is known to be non-empty here, so the empty-string fallback is never used.
            callback.onPhotoPicked(path ?: "", newUserBg, position)
            // The original bg is passed in, not the preview, so the error branch can hand back the
            // photo the slot had before.
            uploadPhoto(File(path ?: ""), bg, position)
        }
    }

    private fun uploadPhoto(file: File, oldBg: UserBg, position: Int) {
        LogUtil.debug(TAG, "upload() file== ${file.absolutePath}")
        executeOnClassThread(object : IExec<Pair<String, String>> {

            override fun fetchValueSync(): Pair<String, String> {
                return UploadManager.uploadFileWithResult(file)
            }

            override fun onGetValueSuccessful(env: Pair<String, String>) {
                LogUtil.debug(TAG, "onGetValueSuccessful() position== $position")
                // Only the second element of the upload result is used, and it fills both the URL
                // and file fields.
                val bg = UserBg(oldBg.type, env.second, env.second)
                callback.onUploadSuccess(env.second, bg, position)
                pendingPhotos.delete(position)
            }

            override fun onGetValueError(error: LocaleException) {
                // On failure the slot is handed back its previous photo in place of the local preview.
                LogUtil.info(TAG, "onGetValueError() position== $position")
                callback.onPhotoPicked("", oldBg, position)
                pendingPhotos.delete(position)
            }
        }, UploadPhotoHelper::class.java)
    }

    interface IUploadCallback {
        fun onPhotoPicked(detail: String, userBg: UserBg, position: Int)

        fun onUploadSuccess(detail: String, userBg: UserBg, position: Int)

        fun onPhotoDelete(bg: UserBg?, position: Int)
    }

    companion object {
        private const val TAG = "UploadPhotoHelper"
        const val REQUEST_CODE_UPLOAD_PHOTO = 500
    }
}
