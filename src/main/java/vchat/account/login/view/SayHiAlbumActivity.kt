/*
 * Lets the user pick one say-hi image from the album or camera, upload it and submit its URL. A
 * tap on the image opens ImagePickDialog, and each option asks for permission before launching a
 * picker. onActivityResult hands the chosen path to the NewUploadFilePresenter registered as an
 * extension presenter. onUploadSuccess then stores the URL and recolours the submit text, and
 * submitting calls the main presenter, whose onSubmitSuccess closes the screen.
 */
package vchat.account.login.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.brinotia.deercommon.ui.FaceToolbar
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.LogUtil
import vchat.account.R
import vchat.account.login.contract.SayHiAlbumContract
import vchat.account.login.presenter.SayHiAlbumPresenter
import vchat.common.helper.PermissionHelper
import vchat.common.mvp.ForegroundActivity
import vchat.common.picker.SingleImagePickerActivity
import vchat.common.video.NewUploadFilePresenter
import vchat.common.video.UploadFileContract
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.ImagePickDialog

class SayHiAlbumActivity: ForegroundActivity<SayHiAlbumContract.Presenter>(), SayHiAlbumContract.View, UploadFileContract.View {
    /**
     * These request codes tell album and camera results apart in onActivityResult.
     */
    private val albumRequestCode = 200
    private val cameraRequestCode = 300

    /**
     * Null until an upload succeeds; while it is null, tapping submit does nothing.
     */
    private var uploadedUrl:String? = null

    /**
     * Shows the local file instead of loading the URL, changes the submit text from the colour set
     * in onCreate, and hides the add prompt.
     */
    override fun onUploadSuccess(localPath: String, url: String) {
        LogUtil.info("kevin_sayhi", "upload success:$url")
        uploadedUrl = url
        findViewById<FaceImageView>(R.id.sayhi_image).setImagePath(localPath)
        findViewById<FaceToolbar>(R.id.sayhi_album_toolbar).rightText.setTextColor(Color.parseColor("#FFFB543B"))
        findViewById<ConstraintLayout>(R.id.add_layout).visibility = View.GONE
    }

    override fun onFileUpdated(item: UploadFileContract.Item) {

    }

    override fun onError() {

    }

    override fun createPresenter(): SayHiAlbumContract.Presenter? {
        return SayHiAlbumPresenter()
    }
    /**
     * Results that are not RESULT_OK are dropped. Camera results carry the path in the "filePath"
     * extra, while album results are read through SingleImagePickerActivity.getPathFromIntent. In
     * either case a null path is ignored; otherwise hashFile starts on it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK){
            return
        }
        if (requestCode == cameraRequestCode) {
            val filePath = data?.getStringExtra("filePath")
            LogUtil.info("kevin_sayhi", "camera file path:$filePath")
            if (filePath != null) {
                (getExtendPresenter(NewUploadFilePresenter::class.java) as NewUploadFilePresenter).hashFile(filePath)
            }
        } else  if (requestCode == albumRequestCode) {
            if (data != null) {
                val filePath = SingleImagePickerActivity.getPathFromIntent(data)
                LogUtil.info("kevin_sayhi", "album file path:$filePath")
                if (filePath != null) {
                    (getExtendPresenter(NewUploadFilePresenter::class.java) as NewUploadFilePresenter).hashFile(filePath)
                }
            }

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sayhi_album)
        findViewById<FaceToolbar>(R.id.sayhi_album_toolbar).setTitle(R.string.sayhi_albumn)
        findViewById<FaceToolbar>(R.id.sayhi_album_toolbar).leftImage.setOnClickListener{
            finish()
        }
        findViewById<FaceToolbar>(R.id.sayhi_album_toolbar).rightText.visibility = View.VISIBLE
        findViewById<FaceToolbar>(R.id.sayhi_album_toolbar).rightText.text = getString(R.string.submit)
        findViewById<FaceToolbar>(R.id.sayhi_album_toolbar).rightText.setTextColor(Color.parseColor("#FF969998"))
        findViewById<FaceToolbar>(R.id.sayhi_album_toolbar).rightText.setOnClickListener{
            uploadedUrl?.let {
                mPresenter.submitSayHi(it)
            }
        }
        // Both album and camera are offered, and each launches only from PermissionHelper's
        // success callback after the STORAGE permission group is requested.
        findViewById<FaceImageView>(R.id.sayhi_image).setOnClickListener {
            val dialog = ImagePickDialog(this)
            dialog.showWithOptions(true, true)
            dialog.setClickListener(object: ImagePickDialog.ClickListener {
                override fun startAlbum() {
                    val permissionHelper = PermissionHelper(this@SayHiAlbumActivity)
                    permissionHelper.setPermissionSuccessListener(object: PermissionHelper.PermissionSuccessListener {
                        override fun play(action: String?) {
                            SingleImagePickerActivity.start(this@SayHiAlbumActivity, albumRequestCode)
                        }
                    })
                    permissionHelper.requestPermissions(Manifest.permission_group.STORAGE)
                }

                override fun startCamera() {
                    val permissionHelper = PermissionHelper(this@SayHiAlbumActivity)
                    permissionHelper.setPermissionSuccessListener(object: PermissionHelper.PermissionSuccessListener {
                        override fun play(action: String?) {
                            // The camera screen is reached by ARouter route with
                            // cameraRequestCode, so its result returns to onActivityResult.
                            ARouter.getInstance().build("/camera/camera").navigation(this@SayHiAlbumActivity, cameraRequestCode)
                        }
                    })
                    permissionHelper.requestPermissions(Manifest.permission_group.STORAGE)
                }
            })

        }

    }

    /**
     * Registering here is what lets getExtendPresenter(NewUploadFilePresenter::class.java) return
     * it later; the casts in onActivityResult rely on this.
     */
    override fun onCreateExtendPresenters() {
        registerExtendPresenter(NewUploadFilePresenter())
        super.onCreateExtendPresenters()
    }

    /**
     * A successful submit shows a toast and closes the screen.
     */
    override fun onSubmitSuccess() {
        CommonToast.showShortToast(getString(R.string.submit_and_verify))
        finish()
    }
}
