/*
 * Runs the call screen for a video or voice call and implements the FaceVideo2Contract view
 * methods for FaceVideo2Presenter. onCreate prepares the window and starts a chain of runtime
 * permission requests that ends in mPresenter.start. It also wires the buttons of the video view
 * and the option layout to presenter calls, and registers for EventBus events that bring in chat
 * messages, gifts, warnings and finish requests. Call state is read throughout from the shared
 * CallManager callOperator and is reset in finishWithResult and onDestroy. Face callbacks, counted
 * only after showGiftPanel stamps connectTime, time faceless stretches and pass long ones to
 * NoFaceCheckManager. Gift animations play in players whose views are added to and removed from
 * face_video_container.
 */
package vchat.video.v2

import android.Manifest.permission
import android.Manifest.permission_group
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.WindowManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.kevin.core.utils.LogUtil

import io.agora.capture.video.camera.CameraManager
import io.agora.framework.modules.processors.IFaceListener

import kotlinx.android.synthetic.main.face_video_2_layout.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vchat.common.analytics.Analytics
import vchat.common.call.CallManager
import vchat.common.call.OpenCallActivityEvent
import vchat.common.entity.ChargeInfo
import vchat.common.event.CloseGiftPannelEvent
import vchat.common.event.FaceVideoFinishEvent
import vchat.common.event.FinishFaceVideoPageEvent
import vchat.common.event.GetMessageEvent
import vchat.common.event.GiftSendEvent
import vchat.common.event.SexWarningEvent
import vchat.common.event.VideoPageGiftAnimationEvent
import vchat.common.event.VideoQuickChargeEvent
import vchat.common.greendao.im.ImCallMessageBean
import vchat.common.greendao.user.UserBase
import vchat.common.helper.PermissionHelper
import vchat.common.manager.ConfigManager
import vchat.common.manager.MasterActiveManager
import vchat.common.manager.NoFaceCheckManager
import vchat.common.manager.UserManager
import vchat.common.mvp.BaseFragmentDialog
import vchat.common.mvp.ForegroundActivity
import vchat.common.player.AnimPlayerContract
import vchat.common.player.AnimPlayerFactory
import vchat.common.player.SvgaPlayPresenter
import vchat.common.player.SvgaPlayerContract
import vchat.common.video.FaceVideoFloatWindowManager
import vchat.common.widget.CommonToast
import vchat.common.widget.QttVideoView
import vchat.common.widget.dialog.DialogBtnListener
import vchat.common.widget.dialog.TipsDialog
import vchat.common.widget.dialog.UseInstructionDialog
import vchat.common.widget.dialog.recharge.RechargeDiamondsDialogManager
import vchat.common.widget.room.GiftAnimationView
import vchat.video.R
import vchat.video.view.VideoSexWarningView

@Route(path = "/video/face_video_v2")
class FaceVideo2Activity : ForegroundActivity<FaceVideo2Contract.Presenter>(), FaceVideo2Contract.View,
    SvgaPlayerContract.View, IFaceListener {

    /**
     * Built lazily; each text this input dialog submits goes straight to
     * CallManager.sendTextMessage as a string, and onSaveInstanceState dismisses it if it is
     * added.
     */
    private val keyBoard by lazy {
        FaceVideo2KeyBoard {
            CallManager.getInstance().sendTextMessage(this, it.toString())
        }
    }
    private val chargeDialog by lazy {
        FaceVideo2CallChargeDialog(this)
    }
    /**
     * Set to true in showGiftPanel and reported as FaceVideoFinishEvent.finished in onDestroy.
     */
    private var connected = false
    private var started = false
    /**
     * Elapsed-realtime of the connection, stamped in showGiftPanel; while it is 0, onFaceDetected
     * ignores every callback.
     */
    private var connectTime = 0L
    /**
     * Start of the current faceless stretch in elapsed-realtime ms; 0 means no stretch is running.
     */
    private var noFaceStartTime = 0L
    /**
     * First time a face was seen after connecting; it is set once and not cleared here.
     */
    private var faceDetectedTime=0L
    /**
     * Read once when the activity is constructed; a config value of 10 seconds gives 10000 ms.
     */
    private val noFaceTimeout = ConfigManager.getInstance().getNoFaceMaxSeconds() * 1000L
    /**
     * Grows in pairs of whole seconds since connectTime, holding the start and end of each
     * faceless stretch longer than noFaceTimeout.
     */
    private val callTimeRecords = ArrayList<Long>()
    /**
     * Kept from showRules so showSwitchState can decide whether MCN users see the rules banner.
     */
    private var rulesData: FaceVideo2Contract.RulesData? = null
    private var peerUser: UserBase? = null
    /**
     * Channel id of the call operator at onCreate, or null when there is no operator.
     */
    private var chatId: String? = ""
    /**
     * Created in onCreate before checkPermissions runs, because every permission path dismisses or
     * reuses it through a null-safe call.
     */
    private var instructionDialog: UseInstructionDialog? = null

    private var animPlayer: AnimPlayerContract.IPlayer? = null

    override fun createPresenter(): FaceVideo2Contract.Presenter {
        return FaceVideo2Presenter()
    }

    /**
     * Delivered on the main thread; shows the warning text until the close tap, which only hides
     * the view again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun sexWarningEvent(event: SexWarningEvent) {
        val warningBean = event.warningBean
        video_sex_warning_view.visibility = View.VISIBLE
        video_sex_warning_view.setWarning(warningBean!!.warningContent)
        video_sex_warning_view.setCloseListener(object : VideoSexWarningView.WarningClickListener{
            override fun onWarningClick() {
                video_sex_warning_view.visibility = View.GONE
            }

        })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishPage(event: FinishFaceVideoPageEvent) {
        finish()
    }

    override fun showError(location: String) {
        // The view may be absent, so the location is passed through a null-safe call.
        face_video_video_view?.setLocation(location)
    }

    override fun onCallOperator(accept: Boolean?, operator: CallManager.CallOperator?) {
        LogUtil.info("kevin_call", "onclose $accept $operator")
        // The close event is posted before the engine is released, so gift panel listeners react
        // first.
        EventBus.getDefault().post(CloseGiftPannelEvent())
        mPresenter.releaseEngin(accept, operator)
    }

    /**
     * 依次申请缺少的权限，requestCode：0 存储，1 相机，2 麦克风
     *
     * showSettingDialog 为 false 或系统低于 M 时，改为弹出权限说明弹窗
     */
    private fun checkPermissions(showSettingDialog: Boolean, requestCode: Int) {
        // When all three permissions are granted, any visible instruction dialog is closed and the
        // presenter starts. start receives the inverse of showSettingDialog, so the first call
        // from onCreate passes false and the last step of the request chain passes true.
        if (permissionCheck()) {
            instructionDialog?.run {
                if (isDialogAlive()) {
                    dismiss()
                }
            }
            mPresenter.start(!showSettingDialog)
        } else {
            // Each case requests one permission under its own code, 100, 200 or 300, and
            // onRequestPermissionsResult maps those codes to the next step. The order is storage,
            // camera, microphone, then a call with showSettingDialog false that either starts the
            // presenter or shows the settings dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && showSettingDialog) {
                when (requestCode) {
                    0 -> {
                        // The instruction dialog appears only while storage is still missing, but
                        // the request below is sent either way.
                        instructionDialog?.run {
                            if (!PermissionUtils.isGranted(permission.WRITE_EXTERNAL_STORAGE)) {
                                if (isDialogAlive()) {
                                    dismiss()
                                }
                                setContentForPermission(permission_group.STORAGE)
                                show()
                            }
                        }
                        requestPermissions(
                            arrayOf(permission.WRITE_EXTERNAL_STORAGE),
                            100
                        )
                    }
                    1 -> {
                        instructionDialog?.run {
                            if (!PermissionUtils.isGranted(permission.CAMERA)) {
                                if (isDialogAlive()) {
                                    dismiss()
                                }
                                setContentForPermission(permission_group.CAMERA)
                                show()
                            }
                        }
                        requestPermissions(
                            arrayOf(permission.CAMERA),
                            200
                        )
                    }
                    // The microphone step shows no instruction dialog.
                    2 -> requestPermissions(
                        arrayOf(permission.RECORD_AUDIO),
                        300
                    )
                }
            } else {
                // Reached below Android M, or at the end of the chain when something is still
                // denied.
                showPermissionDialog()
            }
        }
    }

    /**
     * Lists storage, camera and microphone tips in one dialog. Both buttons close the instruction
     * dialog and call mPresenter.start(true), and OK first opens the system settings, so the call
     * goes on whichever button is pressed.
     */
    private fun showPermissionDialog() {
        val permissionHelper = PermissionHelper(this)
        val builder = TipsDialog.builder()
        builder.setTitleText(R.string.common_permission_request_title)
        builder.setContentText(
            permissionHelper.getPermissionTips(
                permission_group.STORAGE,
                permission_group.CAMERA,
                permission_group.MICROPHONE
            )
        )
        builder.setOkText(R.string.common_text_confirm)
        builder.setCancelable(true)
        builder.setOkListener(object : DialogBtnListener<TipsDialog> {
            override fun onClick(dialog: TipsDialog, view: View?): Boolean {
                instructionDialog?.run {
                    if (isDialogAlive()) {
                        dismiss()
                    }
                }
                permissionHelper.goToSettings(dialog)
                mPresenter.start(true)
                return false
            }
        })
        builder.setCancelListener(object : DialogBtnListener<TipsDialog> {
            override fun onClick(dialog: TipsDialog, view: View?): Boolean {
                instructionDialog?.run {
                    if (isDialogAlive()) {
                        dismiss()
                    }
                }
                mPresenter.start(true)
                return false
            }
        })
        val dialog = builder.build(this)
        dialog.show()
    }

    override fun showBalance(time: Long) {
        // The same balance time is pushed to both the option layout and the video view.
        face_video_option_layout.setTime(time)
        face_video_video_view.setTime(time)
    }

    /**
     * 人脸检测回调，faceCount 为检测到的人脸数，长时间无人脸时交给 NoFaceCheckManager 处理
     */
    override fun onFaceDetected(faceCount: Int) {
        // The work runs on the UI thread, so the timing fields are only read and written there.
        runOnUiThread {
            if (connectTime <= 0L) {
                return@runOnUiThread
            }
            if (faceCount > 0 && faceDetectedTime <= 0L) {
                faceDetectedTime = SystemClock.elapsedRealtime()
            }
            // Example with a 10000 ms timeout: a faceless frame at 5000 ms starts the stretch. A
            // faceless frame at 15001 ms is past the limit and calls showNoFaceDialog, and so does
            // every later faceless frame until a face returns.
            if (faceCount <= 0) {
                if (noFaceStartTime <= 0L) {
                    noFaceStartTime = SystemClock.elapsedRealtime()
                } else if (SystemClock.elapsedRealtime() - noFaceStartTime > noFaceTimeout) {
                    NoFaceCheckManager.getInstanceLazy().showNoFaceDialog(this)
                }
            }
            // When a face returns, the stretch is recorded if it ran past the timeout, and the
            // start is cleared so the next faceless frame begins a new stretch.
            if (faceCount > 0 && noFaceStartTime > 0L) {
                recordCallSegment()
                noFaceStartTime = 0L
            }
        }
    }

    override fun showCallEnd() {
        face_video_video_view?.showCallEnd()
    }

    override fun setMuteState(enable: Boolean) {
        face_video_video_view?.setMuteState(enable, this)
    }

    /**
     * The price from time is set on the video view only when double_charge is false.
     */
    override fun showCharge(double_charge: Boolean, contact: UserBase, time: Long) {
        face_video_video_view.bindUser(contact)
        face_video_option_layout.bindUser(contact)
        if (!double_charge) {
            face_video_video_view.setPrice(time)
        }
    }

    override fun setLoading(enable: Boolean) {
        LogUtil.debug(TAG, "onVideoEnable() enable== $enable")
        // Skipped once the activity is finishing or destroyed.
        if (isFinishing || isDestroyed) return
        face_video_video_view?.setVideoEnable(enable)
    }

    override fun onBindLocaleView(localView: View) {
        LogUtil.info("kevin_call", "bind local view $localView")
        face_video_video_view.bindLocalView(localView)
    }

    override fun onBindLocaleViewToLarge(localView: View) {
        LogUtil.info("kevin_call", "bind local view to large $localView")
        face_video_video_view.bindLocalViewToLarge(localView)
    }

    override fun rebindCameraView(localView: View) {
        face_video_video_view?.rebindCameraView(localView)
    }

    override fun onBindRemoveView(remoteView: View) {
        LogUtil.info("kevin_call", "bind remote view $remoteView")
        face_video_video_view.bindRemoteView(remoteView)
    }

    /**
     * Shows nothing itself: it marks the call started and connected and stamps connectTime, which
     * turns on face-timeout tracking in onFaceDetected.
     */
    override fun showGiftPanel() {
        markStarted()
        connected = true
        connectTime = SystemClock.elapsedRealtime()
    }

    override fun showInput() {
        face_video_video_view?.showInput()
    }

    override fun showRemoteVideo() {
        // Tears down the feed player, records the call through recordFailedCall(1) and tells the
        // presenter the call has started.
        match_face_video_view?.destroy()
        CallManager.getInstance().recordFailedCall(1)
        mPresenter.onCallStart()
    }

    override fun onFreeCall() {
        LogUtil.info(TAG, "onRemoveRemoteView()")
        face_video_video_view.removeRemoteView()
    }

    override fun showRules(rules: FaceVideo2Contract.RulesData) {
        rulesData = rules
        video_rules_view.setRunles(rules.rules)
    }

    /**
     * 通话状态变化时切换视频区域和选项栏的显示
     */
    override fun showSwitchState(videoOn: Boolean, audioOn: Boolean, showOption: Boolean, freeTime: Long) {
        LogUtil.info(
            "kevin_call",
            "connection change $videoOn $audioOn $showOption"
        )
        // Free minutes and text come from the current operator. The text is kept only when there
        // is at least one free minute, and without an operator both stay 0 and empty.
        var freeMinutes = 0
        var freeText = ""
        CallManager.getInstance().callOperator?.run {
            freeMinutes = this.freeMinutes
            if (freeMinutes > 0) {
                freeText = this.freeText
            }
        }
        // With showOption false and video on, the video view shows alone with a banner. With video
        // off, the option layout shows the waiting state for auto-accept calls or the full state
        // otherwise. With showOption true, only the option layout shows.
        if (!showOption) {
            face_video_video_view.visibility = View.VISIBLE
            face_video_video_view.updateVideoState(videoOn)
            if (videoOn) {
                //关闭feed流界面
                match_face_video_view?.destroy()
                match_face_video_view?.visibility = View.GONE
                face_video_option_layout.visibility = View.GONE

                val user = UserManager.getInstance().user
                if (user.isMcnUser()) {//mcn用户按规则类型展示规则
                    // The fraud text below replaces any rules text that showRules set earlier.
                    rulesData?.let {
                        if (it.show == 1) {
                            video_rules_view.visibility = View.VISIBLE
                        }
                    }
                } else {//普通用户展示防诈骗提示
                    video_rules_view.setRunles(getString(R.string.video_prevention_fraud))
                    video_rules_view.visibility = View.VISIBLE
                }
            } else {
                if (isCallWaiting()) {
                    face_video_option_layout.visibility = View.VISIBLE
                    face_video_option_layout.showWaiting()
                } else {
                    face_video_option_layout.visibility = View.VISIBLE
                    face_video_option_layout.updateState(
                        videoOn,
                        showOption,
                        audioOn,
                        freeTime,
                        freeMinutes > 0,
                        freeText
                    )
                }
            }
        } else {//选项栏
            face_video_option_layout.visibility = View.VISIBLE
            face_video_option_layout.updateState(videoOn, showOption, audioOn, freeTime, freeMinutes > 0, freeText)
            face_video_video_view.visibility = View.GONE
        }
    }

    /**
     * Each update refreshes the progress and calls show on the dialog again.
     */
    override fun updateCountDown(dialog: FaceVideo2CountDialog, radius: Int, digits: Float) {
        dialog.updateProgress(radius, digits)
        dialog.show(supportFragmentManager)
    }

    override fun showTips(url: String?) {
        Log.e("zzzzz", "onGetRecommendUrl: " + url + " , match_face_video_view == null : " + (match_face_video_view == null))
        // Only video calls play a recommended clip; for any other call type the method does
        // nothing.
        val callType = CallManager.getInstance()?.callOperator?.callBean?.callType
        if (callType == ImCallMessageBean.CallType.CALL_VIDEO) {
            // A null or blank URL shows the no-recommendation state instead of starting the
            // player.
            if (url.isNullOrBlank()) {
                face_video_option_layout.showNoRecommend()
                return
            }
            match_face_video_view?.setVideoPlayerListener(object : QttVideoView.IVideoPlayer {
                override fun onBufferingStart2() {
                    Log.e("zzzzz", "onBufferingBegin")
                }

                override fun onBufferingEnd2() {
                    Log.e("zzzzz", "onBufferingEnd")
                }

                override fun onComplete() {
                    Log.e("zzzzz", "onComplete")
                }

                override fun onError(code: Int) {
                    Log.e("zzzzz", "onError")
                }

                override fun onRenderStart2() {
                    Log.e("zzzzz", "onFirstFrameShow")
                }

                // Playback starts only when the player reports it is prepared, which follows the
                // prepare call below.
                override fun onPrepared() {
                    Log.e("zzzzz", "onPrepared")
                    match_face_video_view.startPlay()
                }
            })
            match_face_video_view?.setVideoUrl(url)
            //静音
            match_face_video_view?.mute(true)
            // Along with mute, the volume is set to zero so the clip stays silent.
            match_face_video_view?.setAudioVolume(0F)
            match_face_video_view?.prepare(true)
        }
    }

    /**
     * The charge amount comes from the voice or the video field, chosen by isVoice. The first
     * callback opens recharge, shows the diamond_no_enough_tips toast and calls refuseNoMoney. The
     * trailing callback tracks a click code chosen by call type, then also calls refuseNoMoney.
     */
    override fun showChargeInfo(contact: UserBase, data: ChargeInfo, isVoice: Boolean) {
        chargeDialog.bindData(
            contact,
            if (isVoice) data.getVoice_charge_num() else data.getVideo_charge_num(),
            data.getDiamond(),
            {
                RechargeDiamondsDialogManager.instance.show("2", "call", this, true)
                CommonToast.showShortToast(R.string.diamond_no_enough_tips)
                mPresenter.refuseNoMoney()
            }
        ) {
            if (isVoice) {
                Analytics.get().trackClick("302")
            } else {
                Analytics.get().trackClick("303")
            }
            mPresenter.refuseNoMoney()
        }
        chargeDialog.show()
    }

    override fun dismissDialogs() {
        // No dialog is closed here; only autoAcceptCall runs.
        autoAcceptCall()
    }

    override fun finishWithResult(showInsufficient: Boolean?, operator: CallManager.CallOperator?) {
        // CallManager is reset before finishing. The result intent is set only when
        // showInsufficient is true, and is_video is true only for a non-null operator that is not
        // a voice call.
        CallManager.getInstance().reset()
        if (showInsufficient == true) {
            val intent = Intent()
            intent.putExtra("show_insufficitentdialog", true)
            intent.putExtra("is_video", operator != null && !operator.isVoiceCall)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun quickChargeEvent(event: VideoQuickChargeEvent) {
        CommonToast.showShortToast(R.string.diamond_no_enough_tips)
        RechargeDiamondsDialogManager.instance.showDialog("39", "call")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: GetMessageEvent) {

        val message = event.message
        // Without an operator or a call bean there is no peer to match, so the message is dropped.
        val operator = CallManager.getInstance().callOperator ?: return
        if (operator.callBean == null) return
        val callUser: UserBase = operator.callBean.sendToContact
        // A message counts only when its targetId equals the peer's RyId and event.code is
        // positive. It is then converted and added to the list, and for types 2 and 3 a gift with
        // a non-empty effect URL, taken from giftIn or giftOut, is re-posted as a
        // VideoPageGiftAnimationEvent.
        if (callUser.getRyId()
                .equals(message.targetId) && event.code > 0
        ) {
            mPresenter.convertMessage(message)?.let {
                recycler_view.addMessage(it)
                if (it.type == 2) {
                    val giftInfo = it.giftIn?.giftBean
                    if (!giftInfo?.getEffectUrl().isNullOrEmpty()) {
                        val event = VideoPageGiftAnimationEvent()
                        event.animationGift = giftInfo
                        EventBus.getDefault().post(event)
                    }
                } else if (it.type == 3) {
                    val giftInfo = it.giftOut?.giftBean
                    if (!giftInfo?.getEffectUrl().isNullOrEmpty()) {
                        val event = VideoPageGiftAnimationEvent()
                        event.animationGift = giftInfo
                        EventBus.getDefault().post(event)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun giftSendEvent(event: GiftSendEvent) {
        val gift = event.gift
        // The gift is shown in the horizontal view as sent by the current user; an event with no
        // gift is ignored.
        if (gift != null) {
            val userBase: UserBase = UserBase.fromUser(UserManager.getInstance().user)
            val giftAnimationView: GiftAnimationView = gift_horizontal_view
            giftAnimationView.showGift(userBase, gift)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView has to come before anything below that touches the synthetic view
        // properties.
        setContentView(R.layout.face_video_2_layout)
        chatId = CallManager.getInstance().callOperator?.channelId
        LogUtil.debug("kevin_call", "进入通话页面")
        // Camera preprocessing is enabled for this page, and onDestroy disables it again.
        CameraManager.getInstance().getPreprocessor()?.enable()
        instructionDialog = UseInstructionDialog(this)

        // Used only for analytics; it does not change how the page runs.
        val isTwice = intent.getBooleanExtra("911119", false)
        if (isTwice) {
            val map = HashMap<String, String>()
            map["desc"] = "app进程后台存活，视频电话成功唤起了页面"
            map["code"] = "911122_go_face"
            Analytics.get().trackEvent("911119", map)
        }
        CallManager.getInstance().markActivityOpened()
        // FLAG_SECURE keeps the window out of screenshots. The other flags keep the screen on and
        // let the call show over the lock screen, through setShowWhenLocked from API 27 and
        // through the window flag before that.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        window.setBackgroundDrawable(ColorDrawable(0xFF212121.toInt()))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
        expandActivity(1)
        // Starts the permission chain at storage; the presenter is started from that chain, not
        // directly here.
        checkPermissions(true, 0)
        val callType: ImCallMessageBean.CallType? = CallManager.getInstance()?.callOperator?.callBean?.callType
        // For video calls the feed preview is hidden for MCN and online master users and shown for
        // everyone else. For other calls it is hidden and the blur view inside the option layout
        // is shown.
        if (callType == ImCallMessageBean.CallType.CALL_VIDEO) {
            val userBase = UserManager.getInstance().user
            userBase?.let {
                match_face_video_view?.visibility = if (it.isMcnUser() || it.isOnLineMasterUser()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        } else {
            match_face_video_view?.visibility = View.GONE
            face_video_option_layout.findViewById<View>(R.id.face_blur_view).visibility = View.VISIBLE
        }

        // In order, the lambdas fetch the rules, open the keyboard, show a tip dialog whose OK
        // calls onCallStart (or call it directly when there is no contact), open the routed gift
        // dialog, open recharge, and toggle local video.
        face_video_video_view.setCallbacks(
            { mPresenter.getVideoChatRules() },
            { keyBoard.show(supportFragmentManager) },
            {
                val operator = CallManager.getInstance().callOperator
                val contact = operator?.contact
                if (contact != null) {
                    val builder = TipsDialog.builder()
                    builder.setTitleText(getString(R.string.face_video2_exit_tip, contact.getShowRemarkName()))
                    builder.setOkText(R.string.dialog_btn_text_confirm)
                    builder.setOkListener(object : DialogBtnListener<TipsDialog> {
                        override fun onClick(dialog: TipsDialog, view: View?): Boolean {
                            mPresenter.onCallStart()
                            return false
                        }
                    })
                    val tipsDialog = builder.build(this@FaceVideo2Activity)
                    tipsDialog.show()
                } else {
                    mPresenter.onCallStart()
                }
            },
            {
                val arouter = ARouter.getInstance().build("/message/live_room/gift")
                arouter.withInt("gift_type", 5)
                val fragment = arouter.navigation(this)
                // The routed object is shown only when it is a BaseFragmentDialog; anything else
                // is ignored.
                if (fragment is BaseFragmentDialog<*>) {
                    fragment.show(supportFragmentManager)
                }
            },
            { RechargeDiamondsDialogManager.instance.showDialog("39", "call") },
            { open -> mPresenter?.enableLocalVideo(open) }
        )

        // In order, the lambdas switch the camera after destroying the feed, answer after
        // destroying and hiding the feed, show a keep-user tip, and refuse.
        face_video_option_layout.setCallbacks(
            {
                match_face_video_view?.destroy()
                mPresenter.switchCamera()
            },
            {

                match_face_video_view?.destroy()
                match_face_video_view?.visibility = View.GONE
                mPresenter.answer(true)
            },
            {
                var message = getString(R.string.str_keep_user)
                // Online master users get a different message text.
                if (UserManager.getInstance().user.isOnLineMasterUser) {
                    message = getString(R.string.str_keep_user_by_host)
                }
                val builder = TipsDialog.builder()
                builder.setContentText(message)
                builder.setOkText(getString(R.string.do_not_quit))
                builder.setCancelText(getString(R.string.common_text_yes))
                builder.setOkListener(object : DialogBtnListener<TipsDialog> {
                    override fun onClick(dialog: TipsDialog, view: View?): Boolean {
                        return false
                    }
                })
                // Only the cancel button acts: it marks the call started, destroys the feed,
                // records through recordFailedCall(1) and calls onCallStart. OK adds no action of
                // its own.
                builder.setCancelListener(object : DialogBtnListener<TipsDialog> {
                    override fun onClick(dialog: TipsDialog, view: View?): Boolean {
                        markStarted()
                        match_face_video_view?.destroy()
                        CallManager.getInstance().recordFailedCall(1)
                        mPresenter.onCallStart()
                        return false
                    }
                })
                val dialog = builder.build(this)
                dialog.show()
            },
            { mPresenter.refuse(false) })

        mPresenter.getVideoChatRules()

        // Registration comes after every view and callback is set up, so the subscriber methods
        // find them ready.
        EventBus.getDefault().register(this)
        EventBus.getDefault().post(OpenCallActivityEvent())

        peerUser = CallManager.getInstance().callOperator?.contact
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()

        registerExtendPresenter(SvgaPlayPresenter())
    }

    /**
     * The finish event carries whether the call ever connected. The video view is released and the
     * subscription dropped before CallManager is reset and the gift animation and camera
     * preprocessing are torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtil.debug("kevin_call", "onDestroy--FaceVideo2Activity")
        val event = FaceVideoFinishEvent()
        event.finished = connected
        EventBus.getDefault().post(event)
        face_video_video_view.release()
        EventBus.getDefault().unregister(this)

        CallManager.getInstance().reset()
        removeGiftAnimPlayer()
        animPlayer?.stop()

        CameraManager.getInstance().getPreprocessor()?.disable()
        // Along with disabling the preprocessor, this activity is detached as its face listener.
        CameraManager.getInstance().getPreprocessor()?.setFaceListener(null)
        // MCN or online master users get any pending active prompt once the call page closes.
        if (isMcnUser()) {
            MasterActiveManager.instance.showPendingActive()
        }
        FaceVideoFloatWindowManager.getInstance().dismissWindow()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // The keyboard dialog is dismissed with state loss allowed before the state is saved, and
        // any exception raised here is caught and dropped.
        try {
            LogUtil.info("kevin_call", "onSaveInstanceState--FaceVideo2Activity")
            if (keyBoard.isAdded)
                keyBoard.dismissAllowingStateLoss()
            super.onSaveInstanceState(outState)
        } catch (e: Exception) {

        }
    }

    override fun finish() {
        super.finish()
        // The open flag is cleared and the slide-out transition set on every finish, including
        // those from finishWithResult and FinishFaceVideoPageEvent.
        CallManager.getInstance().isVideoPageOpen = false
        this.overridePendingTransition(R.anim.core_anim_left_to_center, R.anim.core_anim_center_to_right)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The results themselves are not read: each code only moves to the next step, and
        // checkPermissions checks the grant state again.
        when (requestCode) {
            100 -> checkPermissions(true, 1)
            200 -> checkPermissions(true, 2)
            300 -> checkPermissions(false, 3)
        }
    }

    /**
     * Answers only when the operator is both auto-accept and outgoing, but logs whenever an
     * operator exists.
     */
    fun autoAcceptCall() {
        val call = CallManager.getInstance().callOperator
        if (call != null) {
            LogUtil.info("kevin_call", "auto accept")
            if (call.isAutoAccept && call.isOutgoing) {
                mPresenter?.answer(true)
            }
        }
    }

    override fun light(): Boolean {
        return false
    }
////////////////礼物动画封装//////////////////////////////////////////////////////////////////////////////////////////////////////////
    override fun onPlayAnim(type: Int, entity: Any) {
        // Each play builds a fresh player for the type, adds its view to face_video_container at
        // full size if it is not attached yet, then plays the entity.
        LogUtil.debug(TAG, "onPlayAnim() type== $type")
        initAnimPlayer(type)
        animPlayer?.getView()?.let {
            if (it.parent == null) {
                val lp = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT)
                face_video_container.addView(it, lp)
            }
            animPlayer?.play(entity)
        }
    }

    override fun onRebindRemoveView(view: View) {
        LogUtil.info(TAG, "onRebindRemoveView()")
        face_video_video_view.rebindRemoteView(view)
    }

    private fun initAnimPlayer(type:Int) {
        LogUtil.debug(TAG, "initAnimPlayer() type== $type")
        // The old player is stopped and its view detached before the new one replaces it. On
        // completion, the new player removes its own view and stops.
        animPlayer?.stop()
        removeGiftAnimPlayer()
        animPlayer = AnimPlayerFactory().createAnimPlayer2(type, this, this,
            object : AnimPlayerContract.IView {
                override fun onPlayComplete() {
                    LogUtil.debug(TAG, "onPlayComplete()")
                    removeGiftAnimPlayer()
                    animPlayer?.stop()
                }
            })
    }

    private fun removeGiftAnimPlayer() {
        LogUtil.debug(TAG, "removeGiftAnimPlayer()")
        // The view is removed only while attached, and exceptions from removeView are ignored.
        animPlayer?.getView()?.let {
            if (it.parent != null) {
                try {
                    face_video_container.removeView(it)
                } catch (e: Exception) {}
            }
        }
    }
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun recordCallSegment() {
        // Example: connectTime 1000, noFaceStartTime 5000, now 20000 and a 10000 ms timeout. The
        // 15000 ms gap is past the limit, so 4 and 19 are added, using integer division; shorter
        // gaps add nothing.
        if (noFaceStartTime > 0 && SystemClock.elapsedRealtime() - noFaceStartTime > noFaceTimeout) {
            callTimeRecords.add((noFaceStartTime - connectTime) / 1000)
            callTimeRecords.add((SystemClock.elapsedRealtime() - connectTime) / 1000)
        }
    }

    //录音、存储、相机权限是否都已授予
    private fun permissionCheck() = PermissionUtils.isGranted(
        permission.RECORD_AUDIO,
        permission.WRITE_EXTERNAL_STORAGE,
        permission.CAMERA
    )

    private fun markStarted() {
        started = true
    }

    private fun isCallWaiting(): Boolean {
        // True only when an operator exists and is auto-accept; with no operator the result is
        // false.
        return CallManager.getInstance().callOperator.let {
            return@let it?.isAutoAccept ?: false
        }
    }

    private fun isMcnUser(): Boolean {
        // A null user gives false; MCN or online master users give true.
        val user = UserManager.getInstance().user
        return user != null && (user.isMcnUser || user.isOnLineMasterUser)
    }

    private val TAG = "FaceVideo2Activity"

    //通话页面屏蔽返回键
    override fun onBackPressed() {

    }

}
