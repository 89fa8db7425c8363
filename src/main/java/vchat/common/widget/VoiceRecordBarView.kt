/*
 * Implements a hold-to-talk bar: pressing it arms a start task, the task starts the recorder, and
 * releasing either keeps or discards the recording. The integer status drives everything: -1 is
 * idle, 0 is pressed but not yet recording, and 1 is recording. The touch handlers, the posted
 * start task and the countdown callbacks all read and reset it. While recording, a
 * VoiceRecordProgressView is laid over the current activity's content and fed amplitude levels. A
 * countdown limits the length and aborts the recording when a call becomes busy. Saved recordings
 * reach callers only through finishRecord.
 */
package vchat.common.widget

import android.Manifest
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.kevin.core.app.AppManager
import com.kevin.core.app.KlCore
import com.kevin.core.rxtools.RxTools
import com.kevin.core.utils.LogUtil
import rx.Subscriber
import vchat.common.R
import vchat.common.audio.AudioRecorderUtils
import vchat.common.call.CallManager
import vchat.common.helper.PermissionHelper
import vchat.common.util.VoicePlayerUtil

/**
 * Inflates its own layout and handles touches itself, so it works as a button without any click
 * listener set from outside.
 */
class VoiceRecordBarView constructor(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    companion object {
        val recordTag = "sample_record_bar_view"
    }

    /**
     * Created by the first startRecord and reused afterwards, so the listener attached then stays
     * in place.
     */
    var recordUtils: AudioRecorderUtils? = null

    /**
     * Called with the file path and duration reported by the recorder's onRecordingSaved; if left
     * null, saved recordings are only logged.
     */
    var finishRecord: ((String, Long) -> Unit)? = null

    /**
     * True while the last move during recording was more than offsetY above the bar's top; on
     * release it decides whether to discard.
     */
    private var cancelRecord = false

    /**
     * Time of ACTION_DOWN in ms, not of the actual recording start; the minimum length check on
     * release measures from here.
     */
    private var startTime = 0L

    /**
     * Pending start task posted on mainHandler, kept so that a release or cancel can remove it
     * before it runs.
     */
    var startRunnable: Runnable? = null

    /**
     * Overlay created once and added to progressContainer again on each recording start.
     */
    var progressView: VoiceRecordProgressView? = null

    /**
     * Content FrameLayout of the activity that is current at first use, cached and reused
     * afterwards.
     */
    var progressContainer: FrameLayout? = null

    /**
     * Subscription of the running countdown, or null when none runs; cancelCountDown unsubscribes
     * it before a new one starts.
     */
    var limitedTimeSubscribe: Subscriber<Any>? = null

    /**
     * -1 idle, 0 finger down and waiting for the start task, 1 recording.
     */
    var status = -1

    // 手指上滑超过该位置即取消录音
    private val offsetY: Int

    /**
     * Passed straight to RxTools.startCountDown as the limit; its onComplete then finishes and
     * keeps the recording.
     */
    var maxRecordTime = 60
    /**
     * Minimum press length in seconds; it is multiplied by 1000 and compared with the ms since
     * ACTION_DOWN.
     */
    var minRecordTime = 1f
    var mainHandler: Handler

    init {
        LayoutInflater.from(context).inflate(R.layout.view_vioce_record_bar, this)
        // Status is still -1 here, so this shows the idle text and the removal finds no overlay.
        updateButtonState()
        // Negative, because the threshold lies above the bar's top edge, where event.y becomes
        // negative; for example, with 3 px per dp it is -150.
        offsetY = -SizeUtils.dp2px(50f)
        mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Shows the record panel while the finger is inside the threshold and the cancel panel once it
     * has slid past it.
     */
    private fun toggleCancel() {
        if (cancelRecord) {
            updateProgressState(false)
        } else {
            updateProgressState(true)
        }
    }


    /**
     * Switches the bar's text and background between the recording and idle looks and adds or
     * removes the overlay to match; call it after every status change.
     */
    private fun updateButtonState() {
        if (isRecording()) {
            findViewById<AppCompatTextView>(R.id.voice_record_bar_text).text = KlCore.getApplicationContext().getString(R.string.release_to_send)
            findViewById<AppCompatTextView>(R.id.voice_record_bar_text).setBackgroundResource(R.drawable.common_shape_bg_deep_gray_50)
            addProgressView()
        } else {
            findViewById<AppCompatTextView>(R.id.voice_record_bar_text).text = KlCore.getApplicationContext().getString(R.string.press_to_say)
            findViewById<AppCompatTextView>(R.id.voice_record_bar_text).setBackgroundResource(R.drawable.common_shape_bg_gray_50)
            removeProgressView()
        }
    }

    /**
     * Removes the pending start task, if any, so it cannot run after the gesture has ended.
     */
    private fun cancelStartRunnable() {
        startRunnable?.let {
            mainHandler.removeCallbacks(it)
            startRunnable = null
        }
    }

    /**
     * Posting instead of calling directly defers the start to a later main-loop pass. The task
     * checks that status is still 0, so an up or cancel that arrives first leaves recording
     * unstarted. Playback from VoicePlayerUtil is released before recording begins.
     */
    private fun startRecordRunnable() {
        cancelStartRunnable()
        startRunnable = object : Runnable {
            override fun run() {
                if (status == 0) {
                    VoicePlayerUtil.getInstance().release()
                    startRecord()
                }
            }
        }
        mainHandler.post(startRunnable as Runnable)
    }

    fun isRecording(): Boolean {
        return status == 1
    }

    /**
     * Discards the current recording: status returns to idle, the pending start and countdown are
     * dropped, the overlay is removed and the recorder is told to discard. It is used for
     * slide-out, too-short presses, countdown errors, busy calls and detach.
     */
    fun cancelRecord() {
        LogUtil.i(recordTag, "stop record")
        status = -1
        cancelStartRunnable()
        cancelCountDown()
        updateButtonState()
        recordUtils?.discardRecording()
    }

    /**
     * True only if both the microphone and the external storage permissions are granted.
     */
    fun checkPermission(): Boolean {
        return PermissionUtils.isGranted(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Only a running recording is discarded here; a press still in status 0 is handled by the
     * caller clearing the start task.
     */
    fun onActionCancel() {
        LogUtil.i(recordTag, "action cancel $status")
        if (status == 1) {
            cancelRecord()
        }
    }

    public fun removeProgressView() {
        if (progressView?.parent != null) {
            progressContainer?.removeView(progressView)
        }
    }

    /**
     * Finds the container and builds the overlay on first use, centred with wrap-content size. It
     * then detaches the overlay from its old parent and adds it again so it sits on top. With no
     * current activity the container stays null and nothing is shown.
     */
    public fun addProgressView() {
        val activity = AppManager.getInstance().currentActivity()
        if (progressContainer == null) {
            if (activity != null) {
                progressContainer =
                    activity.window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
            }
        }
        if (progressView == null) {
            progressView = VoiceRecordProgressView(context, null)
            var layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.CENTER
            progressView?.layoutParams = layoutParams
        }
        if (progressView?.parent != null) {
            progressContainer?.removeView(progressView)
        }
        progressContainer?.addView(progressView)
    }

    fun updateProgressState(show: Boolean) {
        progressView?.showRecordState(show)
    }

    /**
     * Sets recording status first so updateButtonState shows the overlay before the recorder
     * starts, then starts the recorder and the countdown.
     */
    fun startRecord() {
        LogUtil.i(recordTag, "start record")
        status = 1
        updateButtonState()

        if (recordUtils == null) {
            recordUtils = AudioRecorderUtils()
            // Attached once, together with the recorder. Amplitude updates drive the overlay's
            // level bars, and saved files go to finishRecord.
            recordUtils?.setStatusListener(object : AudioRecorderUtils.OnAudioStatusUpdateListener {
                override fun onAmplitudeUpdate(amplitude: Double, duration: Long) {
                    progressView?.let {
                        it.setVoiceDecibel(amplitude.toInt())
                    }
                }

                override fun onRecordingSaved(filePath: String, duration: Long) {
                    LogUtil.i(recordTag, "record finish $filePath" + " duration:" + "$duration")
                    finishRecord?.invoke(filePath, duration)
                }
            })
        }
        recordUtils!!.startRecording()
        startCountDown()
    }

    /**
     * Replaces any running countdown. Reaching the end keeps the recording, an error discards it,
     * and each tick discards it if CallManager reports a busy call.
     */
    fun startCountDown() {
        cancelCountDown()
        limitedTimeSubscribe = RxTools.startCountDown(maxRecordTime, object : RxTools.IRxCountDown {
            override fun onComplete() {
                LogUtil.i(recordTag, "reach max time")
                finishRecording()
            }

            override fun onError() {
                LogUtil.d(recordTag, "error")
                cancelRecord()
            }

            override fun onRemaining(remaining: Int) {
                LogUtil.d(recordTag, "remain $remaining")
                if (CallManager.getInstance().isBusy()) {
                    cancelRecord()
                }
            }

            override fun onStart() {

            }
        })
    }

    fun cancelCountDown() {
        limitedTimeSubscribe?.let {
            it.unsubscribe()
            limitedTimeSubscribe = null
        }
    }

    /**
     * Stops and keeps the recording, unlike cancelRecord, which discards it; the saved result
     * comes back through the listener's onRecordingSaved.
     */
    fun finishRecording() {
        LogUtil.i(recordTag, "stop record")
        status = -1
        cancelCountDown()
        updateButtonState()
        recordUtils?.stopRecording()
    }

    // 从窗口移除时，取消待执行的录音任务和倒计时
    override fun onDetachedFromWindow() {
        // Only status 1 needs the recorder discarded; a press still pending just needs its start
        // task and countdown removed.
        super.onDetachedFromWindow()
        cancelStartRunnable()
        cancelCountDown()
        if (isRecording()) {
            cancelRecord()
        }
    }

    /**
     * Returning false when permission is missing, or on a down during a busy call, means the view
     * gets no further events of that gesture. Permissions are requested through the current
     * activity.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!checkPermission()) {
            AppManager.getInstance().currentActivity()?.let {
                PermissionHelper(it).requestPermissions(
                    Manifest.permission_group.MICROPHONE,
                    Manifest.permission_group.STORAGE
                )
            }
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                LogUtil.d(recordTag, "down")
                if (CallManager.getInstance().isBusy()) return false
                // Status 0 and startTime are set before the start task is posted, and the task
                // checks the status when it runs.
                status = 0
                startTime = System.currentTimeMillis()
                startRecordRunnable()
            }
            MotionEvent.ACTION_MOVE -> {
                if (status == 1) {
                    // event.y is measured relative to the bar, so a finger 60 dp above its top
                    // gives a value below offsetY (-50 dp) and sets cancel.
                    cancelRecord = event.y < offsetY
                    toggleCancel()
                }

            }
            MotionEvent.ACTION_UP -> {
                LogUtil.d(recordTag, "up")
                cancelStartRunnable()
                removeProgressView()
                if (status == 1) {
                    if (cancelRecord) {
                        LogUtil.i(recordTag, "out, cancel record")
                        cancelRecord()
                    } else {
                        // Example: down at 0 ms and up at 800 ms gives 800 < 1 × 1000, so a toast
                        // is shown and the audio is discarded; at 1200 ms the recording is kept.
                        if (System.currentTimeMillis() - startTime < minRecordTime * 1000) {
                            LogUtil.i(recordTag, "too short ,cancel record")
                            CommonToast.showShortToast(KlCore.getApplicationContext().getString(R.string.common_time_to_short))
                            cancelRecord()
                        } else {
                            LogUtil.i(recordTag, "finish record")
                            finishRecording()
                        }
                    }
                }

                // Reset on every release, so a release during status 0 also returns to idle.
                status = -1
            }
            MotionEvent.ACTION_CANCEL -> {
                LogUtil.d(recordTag, "action cancel")
                // Same cleanup as on release, except that a running recording is always discarded,
                // never kept.
                cancelStartRunnable()
                onActionCancel()
                status = -1
            }
        }
        return true
    }
}
