/*
 * Declares the camera screen's MVP pair: the presenter takes picture bytes from a CameraView and a
 * save request, and answers the view with a preview bitmap, a saved path or a return to the
 * camera.
 */
package vchat.faceme.camera

import android.graphics.Bitmap
import com.google.android.cameraview.CameraView
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface CameraContract {
    interface View : ForegroundView {
        fun onLoadPreview(bitmap: Bitmap)

        fun onSaveSucc(path: String)

        fun onShowCamera()
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun onPictureTaken(cameraView: CameraView, data: ByteArray)

        abstract fun save()
    }
}
