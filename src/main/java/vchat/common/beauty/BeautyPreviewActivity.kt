/*
 * Shows a camera preview for adjusting beauty effects. Setup asks for camera permission and starts
 * capture only once it is granted; a denial closes the screen. onCreate also registers for call
 * events and enables the camera preprocessor. The finish button, onStop and an incoming call event
 * all lead to finish, which releases the camera: it stops capture, has the panel commit its
 * effects and disables the preprocessor. Flags guard both finish and releaseCamera, so repeated
 * calls from these paths and the later onDestroy do their work at most once.
 */
package vchat.common.beauty

import android.Manifest
import android.os.Bundle
import android.view.View

import com.brinotia.deercommon.base.BaseActivity
import com.brinotia.deercommon.basemvp.BasePresenter

import io.agora.capture.video.camera.CameraManager
import io.agora.framework.modules.processors.IPreprocessor

import kotlinx.android.synthetic.main.activity_beauty_preview.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vchat.common.R
import vchat.common.entity.response.ConfigInfo
import vchat.common.event.ReceiveCallEvent
import vchat.common.helper.PermissionHelper
import vchat.common.manager.ConfigManager

/**
 * 美颜预览页面
 */
open class BeautyPreviewActivity(): BaseActivity<BasePresenter<*>>() {

     /**
      * Set at the end of releaseCamera, so finish and onDestroy do not unregister or stop capture
      * a second time.
      */
     private var cameraReleased = false
     private var finishCalled = false

    override fun getLayoutId(): Int {
        return R.layout.activity_beauty_preview
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        requestCameraPermission()
        CameraManager.getInstance().getPreprocessor()
        ic_finish.setOnClickListener(View.OnClickListener { v: View? -> finish() })
        ic_switch_camera.setOnClickListener(View.OnClickListener { v: View? -> CameraManager.getInstance().switchCamera() })
        BeautyEffectManager.getInstance().downloadMakeupResource()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this) //注册事件

        val cameraPreprocessor: IPreprocessor? = CameraManager.getInstance().getPreprocessor()
        if (cameraPreprocessor != null) {
            cameraPreprocessor.enable()
        }
    }

    private fun requestCameraPermission() {
        val permissionHelper = PermissionHelper(this)
        permissionHelper.setPermissionSuccessListener(object : PermissionHelper.PermissionSuccessListener {
            override fun play(permission: String) {
                startPreview()
            }
        })
        permissionHelper.setPermissionFailListener(object : PermissionHelper.PermissionFailListener {
            override fun deny(requestCode: String, permissionName: String, request: Int) {
                finish()
            }
        })
        permissionHelper.requestPermission(Manifest.permission_group.CAMERA)
    }

    fun startPreview() {
        // The frame rate comes from the server encoder config, while the picture size is fixed at
        // 1280 by 960.
        val encoder: ConfigInfo.Encoder = ConfigManager.getInstance().getConfig().getServerConfig(this).encoder
        CameraManager.getInstance().setPictureSize(1280, 960)
        CameraManager.getInstance().setFrameRate(encoder.fps)
        CameraManager.getInstance().startCapture()
    }

    override fun finish() {
        if (finishCalled) {
            return
        }
        super.finish()
        releaseCamera()
        // Later calls, such as from onStop after the finish button was tapped, return at the top.
        finishCalled = true
    }

     private fun releaseCamera() {
        if (cameraReleased) {
            return
        }
        EventBus.getDefault().unregister(this)
        CameraManager.getInstance().stopCapture()
        val beautyPanelView: BeautyPanelView? = beauty_panel_view
        if (beautyPanelView != null) {
            // Effects are committed on every release path, including an incoming call or the
            // screen being stopped.
            beautyPanelView.commitEffects()
        }
        val preprocessor = CameraManager.getInstance().getPreprocessor()
        if (preprocessor != null) {
            preprocessor.disable()
        }
        cameraReleased = true
    }

    /**
     * Handled on the main thread, so an incoming call closes the preview and releases the camera.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReceiveCallEvent) {
        finish()
    }

    override fun onStop() {
        super.onStop()
        // Any stop, such as going to the background, closes the preview rather than pausing it.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers destruction without a finish call. In all other cases the flag makes this call do
        // nothing.
        releaseCamera()
    }

}
