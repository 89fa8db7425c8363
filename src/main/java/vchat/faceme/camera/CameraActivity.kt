/*
 * Activity that shows a live camera, hands a taken picture's bytes to the presenter, and switches
 * between capture mode and preview mode as the presenter calls back. The presenter answers a shot
 * with onLoadPreview, and a save with onSaveSucc, which returns the path as "filePath" with
 * RESULT_OK and finishes. Retake clears the preview and goes back to capture. The camera runs only
 * between onResume and onPause.
 */
package vchat.faceme.camera

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.cameraview.CameraView
import vchat.common.mvp.ForegroundActivity
import vchat.faceme.R

/**
 * Takes one photo: the shot is previewed, then either retaken or saved, and the saved file's path
 * goes back to the caller as "filePath".
 */
@Route(path = "/camera/camera")
class CameraActivity : ForegroundActivity<CameraContract.Presenter>(), CameraContract.View {

    private lateinit var cameraView: CameraView
    private lateinit var previewView: ImageView
    private lateinit var takeView: View
    private lateinit var retakeView: View
    private lateinit var useView: View

    override fun getLayoutId(): Int = R.layout.activity_camera

    override fun createPresenter(): CameraContract.Presenter = CameraPresenter()

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        cameraView = findViewById(R.id.camera_view)
        previewView = findViewById(R.id.camera_preview)
        takeView = findViewById(R.id.camera_take)
        retakeView = findViewById(R.id.camera_retake)
        useView = findViewById(R.id.camera_use)
        // The bytes go straight to the presenter; the preview appears only once the presenter
        // calls onLoadPreview.
        cameraView.addCallback(object : CameraView.Callback() {
            override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
                mPresenter.onPictureTaken(cameraView, data)
            }
        })
        findViewById<View>(R.id.camera_close).setOnClickListener { finish() }
        takeView.setOnClickListener { cameraView.takePicture() }
        // Retake goes through onShowCamera, the same call the presenter uses to return to capture
        // mode.
        retakeView.setOnClickListener { onShowCamera() }
        useView.setOnClickListener { mPresenter.save() }
    }

    override fun onResume() {
        super.onResume()
        cameraView.start()
    }

    override fun onPause() {
        // The camera is stopped before the activity's own pause handling, and restarted in
        // onResume.
        cameraView.stop()
        super.onPause()
    }

    override fun onLoadPreview(bitmap: Bitmap) {
        previewView.setImageBitmap(bitmap)
        showPreview(true)
    }

    override fun onSaveSucc(path: String) {
        setResult(RESULT_OK, Intent().putExtra("filePath", path))
        finish()
    }

    override fun onShowCamera() {
        // Clearing the bitmap drops the reference to the last shot before the preview is hidden.
        previewView.setImageBitmap(null)
        showPreview(false)
    }

    /**
     * The take button is always the inverse of the other three, so only one mode's controls are
     * visible at a time.
     */
    private fun showPreview(show: Boolean) {
        previewView.visibility = if (show) View.VISIBLE else View.GONE
        retakeView.visibility = if (show) View.VISIBLE else View.GONE
        useView.visibility = if (show) View.VISIBLE else View.GONE
        takeView.visibility = if (show) View.GONE else View.VISIBLE
    }
}
