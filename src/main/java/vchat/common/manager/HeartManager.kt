/*
 * Tracks whether the app is in the foreground, reports that state to the server on each switch,
 * and sends a heartbeat about every 30 seconds while a user is logged in. The app-status callbacks
 * update the shared inBackground flag that both requests read. onBackground also logs how long the
 * app stayed in front. startTimer and stopTimer own the single Timer and its tick counter.
 */
package vchat.common.manager

import android.os.SystemClock
import com.blankj.utilcode.util.LogUtils
import com.kevin.core.http.net.RestClient
import vchat.common.analytics.Analytics
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.executeOnScheduler
import vchat.common.widget.Utils
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.WeakHashMap

/**
 * @Description 心跳管理
 */
class HeartManager : Utils.OnAppStatusChangedListener {
    private var timer: Timer? = null
    private var heartbeatCounter = 0
    private var inBackground = false
    private var foregroundStartTime = 0L

    companion object {
        val instance: HeartManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HeartManager()
        }
    }

    override fun onForeground() {
        inBackground = false
        reportUserStatus()
        // Set after the report is queued, and onBackground measures foreground time from this
        // point.
        foregroundStartTime = SystemClock.elapsedRealtime()
    }

    override fun onBackground() {
        inBackground = true
        reportUserStatus()
        // Skipped until the first onForeground, while the start time is still 0.
        if (foregroundStartTime > 0) {
            // Integer division gives whole seconds, so 90,500 ms in front is logged as "90".
            val foregroundTime =
                (SystemClock.elapsedRealtime() - foregroundStartTime) / 1000
            val property = HashMap<String, String>()
            property["use_time"] = foregroundTime.toString()
            Analytics.instance.trackAction("app_use_time", "use_time", property)
        }
    }

    fun isInBackground() = inBackground

    private fun reportUserStatus() {
        executeOnScheduler(object : IExec<String?> {
            override fun fetchValueSync(): String? {
                val param = WeakHashMap<String, Any>()
                // The flag is read when this runs on the scheduler, not when it was queued; 2
                // means background and 1 means foreground.
                param["status"] = if (isInBackground()) 2 else 1
                val builder = RestClient.builder()
                builder.setParams(param)
                builder.setUrl("/matche/user/userApi/reportUserStatus")
                return builder.buildSync(String::class.java).request()
            }

            override fun onGetValueSuccessful(response: String?) {
            }

            override fun onGetValueError(error: LocaleException) {
            }
        })
    }

    fun sendHeartbeat() {
        executeOnScheduler(object : IExec<String?> {
            override fun fetchValueSync(): String? {
                val param = WeakHashMap<String, Any>()
                param["status"] = if (isInBackground()) 2 else 1
                val builder = RestClient.builder()
                builder.setParams(param)
                builder.setUrl("/matche.common/commonApi/heartFront")
                return builder.buildSync(String::class.java).request()
            }

            override fun onGetValueSuccessful(response: String?) {
            }

            override fun onGetValueError(error: LocaleException) {
            }
        })
    }

    fun startTimer() {
        if (!UserManager.getInstance().isLogin()) {
            return
        }

        LogUtils.v("wenbo_timer", "开始计时")
        // Cancels any earlier timer so only one sends heartbeats. The counter is not reset here,
        // so a restart without stopTimer keeps its progress toward 30.
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        timer = Timer()
        val timerTask = object : TimerTask() {
            override fun run() {
                // Ticks once per second after a one-second delay, so from a zero counter the 30th
                // tick sends the first heartbeat about 30 s after start.
                heartbeatCounter += 1
                if (heartbeatCounter >= 30) {
                    heartbeatCounter = 0
                    LogUtils.v("wenbo_timer", "发送心跳")
                    sendHeartbeat()
                }
            }
        }
        timer?.schedule(timerTask, 1 * 1000, 1 * 1000)
    }

    fun stopTimer() {
        LogUtils.v("wenbo_timer", "取消计时")
        timer?.cancel()
        timer = null
        heartbeatCounter = 0
    }

    fun checkAndStopTimer() {
        // Stops heartbeats when there is no user or when isMcnUser() is true.
        if (UserManager.getInstance().user == null) {
            stopTimer()
        } else if (UserManager.getInstance().user.isMcnUser()) {
            stopTimer()
        }
    }
}
