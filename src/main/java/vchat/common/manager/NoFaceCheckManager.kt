/*
 * Shows a "no face" tip dialog over an activity, throttled so it cannot reappear within a
 * configured interval. The interval is read from ConfigManager the first time it is needed and
 * then cached. lastShowTime is stamped when the dialog shows and again when the user confirms or
 * cancels it, so the quiet period counts from whichever came later. A lifecycle callback,
 * registered with the application, dismisses and forgets the dialogs when an activity of the
 * owning class is destroyed, and resets the throttle.
 */
package vchat.common.manager

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.kevin.core.utils.LogUtil
import vchat.common.R
import vchat.common.util.ActivityLifecycleCallbacksAdapter
import vchat.common.widget.dialog.TipsNormalDialog

class NoFaceCheckManager {
    private var noFaceTipDialog: TipsNormalDialog? = null //人脸识别弹窗
    private var noFaceForbidDialog: TipsNormalDialog? = null //人脸识别禁止操作弹窗
    private var lastShowTime: Long = 0 //上次show的时间
    private var intervalMillis: Long = 0 //两次弹窗的最小间隔(毫秒)

    companion object {
        val instance: NoFaceCheckManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NoFaceCheckManager() }

        fun getInstanceLazy() = instance
    }

    private fun loadInterval() {
        // Zero marks "not loaded". For example, a config of 30 seconds gives 30000 ms, while a
        // config of 0 leaves this at zero, so it is re-read on every call and nothing is
        // throttled.
        if (intervalMillis == 0L) {
            intervalMillis = ConfigManager.getInstance().noFaceMaxSeconds * 1000L
            ConfigManager.getInstance().noFaceTimesForbid
        }
    }

    fun showNoFaceDialog(context: Activity) {
        loadInterval()
        if (context.isFinishing || context.isDestroyed) {
            return
        }
        if (noFaceTipDialog != null && noFaceTipDialog!!.isShowing) {
            return
        }
        // elapsedRealtime counts from boot and ignores wall-clock changes. With lastShowTime at 0,
        // the dialog is blocked only while the device has been up for less than the interval.
        if (SystemClock.elapsedRealtime() - lastShowTime < intervalMillis) {
            return
        }

        noFaceTipDialog = TipsNormalDialog(context,
                context.getString(R.string.system_tips),
                context.getString(R.string.no_face_tips)).apply {
            setOkText(context.getString(R.string.common_text_i_got_it))
            setOwnerActivity(context)
        }

        noFaceTipDialog?.setCanceledOnTouchOutside(false)
        noFaceTipDialog?.setListener(object : TipsNormalDialog.Listener {
            override fun confirm() {
                lastShowTime = SystemClock.elapsedRealtime()
            }

            override fun onCancel() {
                lastShowTime = SystemClock.elapsedRealtime()
            }
        })
        noFaceTipDialog?.show()
        lastShowTime = SystemClock.elapsedRealtime()

        LogUtil.i("NoFaceCheckManager", "showNoFaceDialog")

    }

    fun registerActivityCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityDestroyed(activity: Activity) {
                // Matching is by activity class, not by instance, so destroying any activity of
                // the same class closes the dialog. Resetting lastShowTime lets the next activity
                // show it at once.
                if (noFaceTipDialog != null && noFaceTipDialog!!.ownerActivity?.javaClass === activity.javaClass) {
                    noFaceTipDialog!!.dismiss()
                    noFaceTipDialog = null
                    lastShowTime = 0
                    LogUtil.i("NoFaceCheckManager", "-" + activity.javaClass.simpleName + "-mNoFaceTipDialog.dismiss()")
                }
                if (noFaceForbidDialog != null && noFaceForbidDialog!!.context.javaClass === activity.javaClass) {
                    noFaceForbidDialog!!.dismiss()
                    noFaceForbidDialog = null
                    LogUtil.i("NoFaceCheckManager", "-" + activity.javaClass.simpleName + "-mNoFaceForbidDialog.dismiss()")
                }
            }
        })
        Handler(Looper.getMainLooper())
    }
}
