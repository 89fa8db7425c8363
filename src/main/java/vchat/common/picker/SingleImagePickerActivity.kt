/*
 * Lets the user pick one image path and returns it as a plain String under the "PATH" extra,
 * unlike the pickers that return a UserBg. Every companion launcher opens this activity for result
 * with the caller's request code, and every getter reads that same extra.
 */
package vchat.common.picker

import android.app.Activity
import android.content.Intent
import vchat.common.mvp.ForegroundPresenter

class SingleImagePickerActivity :
    AbsGalleryPickerActivity<ForegroundPresenter<*>>() {

    companion object {
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                    Intent(activity, SingleImagePickerActivity::class.java),
                    requestCode)
        }

        fun getPathFromIntent(intent: Intent): String {
            // The `!!` throws when no "PATH" string is present.
            return intent.getStringExtra("PATH")!!
        }

        fun startPicker(activity: Activity, requestCode: Int) = start(activity, requestCode)

        fun startForResult(activity: Activity, requestCode: Int) = start(activity, requestCode)

        fun getPickedPath(intent: Intent): String = getPathFromIntent(intent)

        fun getFilePath(intent: Intent): String = getPathFromIntent(intent)

        fun getSelected(intent: Intent): String = getPathFromIntent(intent)

        fun getImagePath(intent: Intent): String = getPathFromIntent(intent)
    }

    override fun startLoading() {
        // Loads with flag value 3 rather than the 27 used by the photo-wall picker.
        loader.loadFolders(3)
    }

    override fun onPathSelected(path: String) {
        // The base handling runs before the result is set and the activity finishes.
        super.onPathSelected(path)
        val intent = Intent()
        intent.putExtra("PATH", path)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
