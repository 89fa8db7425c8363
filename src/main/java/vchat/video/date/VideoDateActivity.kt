/*
 * Runs a one-to-one video call screen driven by VideoDatePresenter. onCreate reads the current
 * match from VideoMatchManager and hands it to the presenter, then starts the presenter only once
 * the camera, microphone and storage permissions are granted. The presenter calls back through the
 * View contract to switch between the incoming-call panel and the video panel, update the
 * countdown, bind mute state and attach the local and remote video views. The connected flag stays
 * null until either panel is shown, and it decides whether a tap on the content toggles the
 * controls.
 */
package vchat.video.date

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils
import com.brinotia.deercommon.utils.StatusBarUtil
import com.kevin.core.utils.LogUtil

import kotlinx.android.synthetic.main.video_date_layout.*

import vchat.common.clickWithTrigger
import vchat.common.greendao.user.UserBase
import vchat.common.helper.PermissionHelper
import vchat.common.mvp.ForegroundActivity
import vchat.common.util.TimeFormatUtil
import vchat.common.video.VideoMatchManager
import vchat.common.widget.dialog.DialogBtnListener
import vchat.common.widget.dialog.TipsDialog
import vchat.video.R

@Route(path = "/video/data")
class VideoDateActivity : ForegroundActivity<VideoDatePresenter>(), VideoDateContract.View {

    /**
     * Evaluated anew on each call, so a check made after the system prompt sees the current
     * grants; true only when all three permissions are granted.
     */
    private val permissionCheck: () -> Boolean = {
        PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }
    /**
     * False while the incoming panel is shown and true after showVideoView; only true lets content
     * taps toggle the controls.
     */
    private var connected: Boolean? = null

    // Shows the call controls when they are hidden, hides them otherwise
    private fun toggleControls() {
        val close = close
        // Zero alpha counts as hidden, so each button is made clickable only when it is about to
        // fade in, and invisible buttons stop taking taps.
        val isHide = close.alpha == 0.0f
        close.isClickable = isHide
        val earphone = earphone
        earphone.isClickable = isHide
        val mute = mute
        mute.isClickable = isHide
        val countView = count_view
        countView.isClickable = isHide
        val switchView = switch_view
        switchView.isClickable = isHide
        val value = if (isHide) 1.0f else 0f
        close.animate().alpha(value).start()
        earphone.animate().alpha(value).start()
        mute.animate().alpha(value).start()
        countView.animate().alpha(value).start()
        switchView.animate().alpha(value).start()

    }

    /**
     * Both buttons close the activity, so a missing permission always ends the call screen.
     */
    private fun showPermissionDialog() {
        val permissionHelper = PermissionHelper(this)
        val builder = TipsDialog.builder()
        builder.setTitleText(R.string.common_permission_request_title)
        builder.setContentText(permissionHelper.buildPermissionMessage(
            Manifest.permission_group.STORAGE,
            Manifest.permission_group.CAMERA,
            Manifest.permission_group.MICROPHONE))
        builder.setOkText(R.string.common_text_confirm)
        builder.setCancelable(true)
        builder.setOkListener(object : DialogBtnListener<TipsDialog> {
            override fun onClick(dialog: TipsDialog, v: View?): Boolean {
                permissionHelper.dismissDialog(dialog)
                finish()
                return false
            }
        })
        builder.setCancelListener(object : DialogBtnListener<TipsDialog> {
            override fun onClick(dialog: TipsDialog, v: View?): Boolean {
                finish()
                return false
            }
        })
        val dialog = builder.build(this)
        dialog.show()
    }

    /**
     * With request true on API 23 and above, the system prompt is shown; otherwise, or with
     * request false, the closing dialog is shown. Example: onCreate passes true and triggers the
     * prompt, the result then comes back here with false, and a denial leads to the dialog instead
     * of a second prompt.
     */
    private fun checkPermissions(request: Boolean) {
        if (!permissionCheck()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request) {
                requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 0)
            } else {
                showPermissionDialog()
            }
        } else {
            mPresenter.start()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not checked; passing false keeps a denial from prompting again in a
        // loop.
        checkPermissions(false)
    }

    // Back is ignored while on this screen
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on and shows the call over the lock screen; API 27 and above use
        // setShowWhenLocked instead of the window flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        StatusBarUtil.setTransparent(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
        val matchInfo = VideoMatchManager.getInstance().matchInfo

        // Without match info there is nothing to show, so it finishes before the layout is
        // inflated and no views are touched.
        if (matchInfo == null) {
            finish()
            return
        }
        // The info must be set before checkPermissions below can call start.
        mPresenter.info = matchInfo
        setContentView(R.layout.video_date_layout)
        if (StatusBarUtil.checkDeviceHasNavigationBar(this)) {
            val navigationHeight = StatusBarUtil.getNavigationHeight(this)
            // Sizes the navigation view to the system navigation bar height, only on devices that
            // have one.
            navigation.layoutParams.height = navigationHeight
        }
        checkPermissions(true)
        switch_view.setOnClickListener { mPresenter.switchCamera() }
        content.clickWithTrigger {
            if (connected == true) {
                toggleControls()
            }
        }
        close.setOnClickListener { mPresenter.hangup() }
        refuse.setOnClickListener { mPresenter.refuse() }
        answer.setOnClickListener { mPresenter.answer() }
        content.setTargetView(remote_view)
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
    }

    override fun light(): Boolean {
        return false
    }

    override fun createPresenter(): VideoDatePresenter {
        return VideoDatePresenter()
    }

    override fun updateCountdown(millis: Long) {
        // Truncates to whole seconds before formatting, e.g. 65999 ms becomes 65.
        count_view.text = TimeFormatUtil.formatDuration((millis / 1000).toInt())
    }

    override fun bindVoiceStatus(status: VideoMatchManager.VoiceStatus) {
        status.micMuteState.observe(this, Observer<Boolean> { earphone.isSelected = it })
        // Sends the opposite of the current value: false sends true, while true or a still-null
        // value sends false.
        earphone.setOnClickListener { mPresenter.setEarphone(status.micMuteState.value == false) }

        status.cameraMuteState.observe(this, Observer<Boolean> { mute.isSelected = it })
        mute.setOnClickListener { mPresenter.setMute(status.cameraMuteState.value == false) }
    }

    override fun showVideoView() {
        video_group.visibility = View.VISIBLE
        answer_group.visibility = View.GONE
        connected = true
    }

    override fun closeCall() {
        finish()
    }

    override fun showUserName(base: UserBase) {
        name.text = base.showRemarkName
    }

    /**
     * Swaps only while the local container still holds the view tagged by onBindLocaleView, so a
     * second call after the swap does nothing.
     */
    override fun swapViewsIfLocale() {
        if (locale_view.childCount > 0 && remote_view.childCount > 0) {
            val view = locale_view.getChildAt(0)
            if (view.tag == "locale") {
                locale_view.removeView(view)
                val childAt = remote_view.getChildAt(0)
                remote_view.removeView(childAt)
                locale_view.addView(childAt)
                remote_view.addView(view)
            }
        }
    }

    /**
     * Swaps unconditionally, so each tap on the remote container flips the two views; each view is
     * removed before it is re-added because a view can have only one parent.
     */
    private fun swapVideoViews() {
        if (locale_view.childCount > 0 && remote_view.childCount > 0) {
            val view = locale_view.getChildAt(0)
            locale_view.removeView(view)
            val childAt = remote_view.getChildAt(0)
            remote_view.removeView(childAt)
            locale_view.addView(childAt)
            remote_view.addView(view)
        }
    }

    override fun showIncomingCall(number: Int) {
        video_group.visibility = View.GONE
        answer_group.visibility = View.VISIBLE
        icon_number.text = number.toString()
        // Content taps are ignored until showVideoView sets this to true.
        connected = false
    }

    override fun onBindLocaleView(view: View) {
        LogUtil.info("jdoe", view.toString())
        // Clearing first keeps exactly one child, which the swap methods read with getChildAt(0).
        locale_view.removeAllViews()
        locale_view.addView(view)
        view.tag = "locale"
    }

    override fun onBindRemoveView(view: View) {
        LogUtil.info("jdoe", view.toString())
        remote_view.removeAllViews()
        remote_view.addView(view)
        view.tag = "remote"
        // The listener is set again on each bind, so a tap on the remote container swaps the
        // views.
        remote_view.clickWithTrigger { swapVideoViews() }
    }
}
