/*
 * Lets the page pick or record a video once the storage, camera and microphone permission groups
 * are requested. process returns an empty string at once. The launch happens only later, in the
 * permission success listener, which reads from out of params to choose the gallery picker (0) or
 * the recorder (any other value).
 */
package vchat.common.webevent

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import org.json.JSONObject
import vchat.common.camera.IntentUtil
import vchat.common.helper.PermissionHelper
import vchat.common.picker.SingleVideoPickerActivity
import vchat.common.util.SavePathUtils
import vchat.common.web.event.Event

/**
 * 选择视频
 * from 为 0 时取相册视频，否则拍摄视频
 */
class TakeVideoEvent : Event() {
    override fun process(params: String?): String {
        // Throws ClassCastException if the event's context is not an Activity.
        val activity = this.context as Activity
        val permissionHelper = PermissionHelper(activity).also {
            it.setSuccessListener(object : PermissionHelper.PermissionSuccessListener {
                override fun play(permission: String?) {
                    // Empty or null params skip the launch entirely.
                    if (!TextUtils.isEmpty(params)) {
                        try {
                            val json = JSONObject(params)
                            // getInt throws when from is absent or not a number, and the empty
                            // catch then means no screen is opened.
                            val from: Int = json.getInt("from")
                            if (from == 0) {
                                LogUtils.i("tom_getvideo", "取相册视频")
                                delegate.activity?.let { activity ->
                                    SingleVideoPickerActivity.start(activity, SingleVideoPickerActivity.requestCode)
                                }
                            } else {
                                LogUtils.i("tom_getvideo", "拍摄视频")
                                delegate.activity?.let { activity ->
                                    IntentUtil.recordVideo(activity, SavePathUtils.videoDir,
                                        15, IntentUtil.requestCode)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            })
        }
        permissionHelper.requestPermissions(android.Manifest.permission_group.STORAGE,
            android.Manifest.permission_group.CAMERA,
            android.Manifest.permission_group.MICROPHONE)
        return ""
    }
}
