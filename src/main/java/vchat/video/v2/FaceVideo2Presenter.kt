/*
 * Runs the call screen for the call held by CallManager's current operator, linking the view
 * contract to the RTC engine that VideoChatManager wraps. start() joins the channel or shows
 * charge info, then either connects a tagged incoming video at once or starts the ring and the
 * timeout jobs. hangUp() marks the operator connected, and onVideoStart then binds the remote and
 * local views and starts per-minute billing. checkPayByFemale charges on six-second marks, and any
 * charge failure hangs up and closes the screen. EventBus events close the screen or switch off
 * the camera for a violation, and detachView releases the timers, the sound pool, the fake video
 * view and, while not yet released, the engine.
 */
package vchat.video.v2

import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.TextUtils
import com.norvarel.framework.ui.toast.ToastUtils
import com.kevin.core.app.AppHandler
import com.kevin.core.app.KlCore
import com.kevin.core.http.net.RestClient
import com.kevin.core.http.net.exception.RestException
import com.kevin.core.rxtools.RxTools
import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.utils.LogUtil
import io.agora.capture.video.camera.CameraManager
import io.agora.capture.video.camera.VideoModule
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.agora.RtcVideoConsumer
import vchat.common.agora.VideoChatManager
import vchat.common.agora.VoiceEngineManager
import vchat.common.analytics.Analytics
import vchat.common.call.CallManager
import vchat.common.call.CloseCallActivityEvent
import vchat.common.entity.GiftBean
import vchat.common.event.ImVideoViolationsEvent
import vchat.common.greendao.im.ImCallMessageBean
import vchat.common.greendao.im.ImGiftBean
import vchat.common.greendao.im.ImTextBean
import vchat.common.greendao.user.User
import vchat.common.greendao.user.UserBase
import vchat.common.im.bean.DisplayMessage
import vchat.common.manager.LocalH5Provider
import vchat.common.manager.UserManager
import vchat.common.manager.VipManager
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.executeOnMainThread
import vchat.common.widget.CommonToast
import vchat.common.widget.FakeVideoView
import vchat.common.widget.dialog.recharge.RechargeDiamondsDialogManager
import vchat.video.R

class FaceVideo2Presenter : FaceVideo2Contract.Presenter() {

    private var soundPool: SoundPool? = null

    /**
     * Built on the first video-violation event and reused by later ones; detachView cancels it and
     * sets it to null.
     */
    private var violationTimer: CountDownTimer? = null
    /**
     * Cancelled and cleared both in hangUp() and in detachView, so a pending count timer never
     * outlives a connect or the screen.
     */
    internal var countDialogTimer: CountDownTimer? = null
    /**
     * When false, checkPayByFemale closes the call at its six-second marks instead of charging.
     */
    internal var isFemaleUser: Boolean = false   // 自己是否为女用户
    internal var isLocalVideoOn = false
    /**
     * Set from the operator's contact in start(), and only when an operator exists.
     */
    internal var remoteUser: UserBase? = null
    /**
     * At most one is held: onVideoStart destroys the previous view before creating a new one, and
     * detachView destroys the last one.
     */
    private var fakeVideoView: FakeVideoView? = null
    private var isCountDialogShown = false   // 是否已经显示过倒计时弹框
    init {
        LogUtil.i("kevin_call", "")
    }
    /**
     * Setting the field to null after release makes the next use build a new pool instead of
     * touching a released one.
     */
    private fun releaseSoundPool() {
        soundPool?.release()
        soundPool = null
    }

    /**
     * start() initialises this manager's engine with mRtcEventHandler, and detachView leaves the
     * channel and destroys it.
     */
    internal val videoChatManager: VideoChatManager = VideoChatManager.getInstance()

    /**
     * 声网的事件回调
     */
    private val mRtcEventHandler: RtcEventHandler = RtcEventHandler(this)

    /**
     * 当前通话状态下已经开辟的异步任务列表
     */
    private val jobs = ArrayList<Job>()

    private var callStartTime: Long = -1L
    private var callEndTime: Long = -1L

    /**
     * With no operator, null == false is false, so this returns false and the ring code treats the
     * case as a non-video call.
     */
    private fun isVideoCall(): Boolean {
        val callOperator = CallManager.getInstance().callOperator
        return (callOperator?.isVoiceCall == false)
    }

    /**
     * @param pRemoteUid 远程用户的 uid
     */
    private fun onVideoStart(
            pRemoteUid: Long?,
            first: Boolean
    ) {
        LogUtil.d("kevin_call", "onVideoStart() remoteUid= " + pRemoteUid)
        //接通
        stopPreview()
        CallManager.getInstance().callOperator?.let { cur ->
            var isBindView =
                    UserManager.getInstance()
                            .user.isMcnUser || UserManager.getInstance().user.isOnLineMasterUser


            if (isBindView && !cur.isVoiceCall) {
                showRemoteLocation(cur)
            }
            // Views are bound on the main dispatcher first. chargeByMinute then runs in the same
            // job, so billing starts only after binding, and its loop keeps this job alive while
            // the call lasts.
            execUntilEnd {
                withContext(mainDispatcher) {
                    mView?.showSwitchState(true, cur.isOutgoing, false, cur.unitCharge)
                    if (isBindView) {
                        videoChatManager.localView?.let { mView?.onBindLocaleView(it) }
                    }
                    if (!cur.isNotVideoPlay()) {
                        // A video-play call shows its video: the call's start is marked at its
                        // first frame, and when it ends a tagged call counts down.
                        val action = VideoStartInnerAction(VideoStartInnerAction.Step(
                                VideoStartInnerAction.Listener(this@FaceVideo2Presenter, cur)))
                        fakeVideoView?.destroy()
                        fakeVideoView = FakeVideoView(context, cur.callBean.video_url, cur.callBean.close_second,
                                VideoStartCheckAction(action), VideoStartMarkAction(action))
                        fakeVideoView?.let { mView?.onBindRemoveView(it) }
                    } else if (!cur.isVoiceCall) {
                        // A normal video call binds the engine's rendered view for the contact's
                        // uid; a voice call binds no remote view.
                        videoChatManager.getView(context, cur.contact.userId)?.let { mView?.onBindRemoveView(it) }
                    }
                    Unit
                }
                chargeByMinute(cur, isBindView)
            }
        }
    }

    /**
     * Despite the name, this connects the call. It cancels the count timer, shows the gift panel
     * and cancels the waiting jobs, so a pending timeout cannot refuse the call afterwards. It
     * then marks the operator connected and starts video.
     */
    internal fun hangUp(pRemoteUid: Long? = null, flag: Boolean = true) {
        //接通
        countDialogTimer?.cancel()
        countDialogTimer = null
        mView?.showGiftPanel()
        cancelJobs()
        val cur = CallManager.getInstance().callOperator
        if (cur != null) {
            cur.markConnected()
            onVideoStart(pRemoteUid, flag)
        }
    }

    /**
     * Ends the call first and ignores hang-up errors, then leaves the channel. A countdown dialog
     * stays up until countdownTime seconds have passed on the elapsed-realtime clock, which
     * wall-clock changes do not move.
     */
    internal fun showCountDialog(cur: CallManager.CallOperator) {
        isCountDialogShown = true
        execUntilEnd {
            try {
                CallManager.getInstance().hangUp()
            } catch (e: Exception) {
            }
            videoChatManager.leaveChannel()
            // 倒计时结束的时间点
            val endTime = cur.countdownTime * 1000 + SystemClock.elapsedRealtime()
            val dialog = withContext(mainDispatcher) {
                val countDialog = FaceVideo2CountDialog()
                // Diamonds are needed when the call has a per-unit charge.
                val needDiamonds = cur.unitCharge > 0L
                countDialog.tips = (
                        if (needDiamonds) context.getString(R.string.text_trial_ended_buy_diamonds)
                        else context.getString(R.string.text_current_trial_has_ended)
                )
                countDialog.buttonText = (
                        if (needDiamonds) context.getString(R.string.get_diamonds)
                        else context.getString(R.string.text_explore_view_more)
                )
                countDialog.setListener(object : FaceVideo2CountDialog.Listener {
                    override fun onDismissed(cancelled: Boolean) {
                        // The recharge page opens only when the dialog closed without being
                        // cancelled and the call has a per-unit charge; every other dismissal just
                        // hangs up and closes.
                        pHangupForWaitCountDialog(!cancelled && needDiamonds)
                    }
                })
                countDialog
            }
            // With countdownTime 5, the first pass sees just under 5000 ms left, so secondsLeft is
            // 4 and the progress is 4 / 5 = 0.8. Each later pass comes about a second later, until
            // the end time passes and the dialog is dismissed.
            while (endTime > SystemClock.elapsedRealtime()) {
                val secondsLeft = ((endTime - SystemClock.elapsedRealtime()) / 1000).toInt()
                withContext(mainDispatcher) {
                    mView?.updateCountDown(dialog, secondsLeft, secondsLeft * 1.0f / cur.countdownTime)
                }
                delay(1000L)
            }
            withContext(mainDispatcher) {
                dialog.dismiss()
            }
        }
    }

    /**
     * The camera switch: muting is the inverse of pEnable. Enabling restarts capture and rebinds
     * the local camera view on the main thread. Disabling stops capture and shows the call-end
     * state.
     */
    override fun enableLocalVideo(pEnable: Boolean) {
        LogUtil.d("kevin_call", "enableLocalVideo() enable== " + pEnable)
        execUntilEnd {
            videoChatManager.muteLocalVideo(!pEnable)
            if (pEnable) {
                CameraManager.getInstance().startCapture()
                AppHandler.runOnMainThread {
                    videoChatManager.localView?.let {
                        mView?.rebindCameraView(it)
                    }
                }
            } else {
                CameraManager.getInstance().stopCapture()
                AppHandler.runOnMainThread {
                    mView?.showCallEnd()
                }
            }
        }
    }

    /**
     * Picks the answer path from the operator's call bean. A positive tag_id is accepted as a free
     * video. A positive is_induce shows recharge and refuses. Any other call is answered only with
     * enough diamonds or free minutes.
     */
    override fun answer(pMuted: Boolean) {
        CallManager.getInstance().callOperator?.let { cur ->
            LogUtil.i("kevin_call", "answer() tag_id== ${cur.callBean.tag_id} is_induce== ${cur.callBean.is_induce}")
            when {
                cur.callBean.tag_id > 0 -> {
                    LogUtil.d("kevin_call", "answer() 免费视频")
                    execUntilEnd(true) {
                        acceptAndHangUp(this@FaceVideo2Presenter, pMuted, it)
                    }
                }
                cur.callBean.is_induce > 0 -> {
                    LogUtil.d("kevin_call", "answer 诱导视频")

                    // The induced branch never answers: it opens the recharge dialog and refuses
                    // with pFromTimeout false, so the hang-up goes out without a duration.
                    RechargeDiamondsDialogManager.instance.show("40", "call", context, true)
                    CommonToast.showShortToast(R.string.diamond_no_enough_tips)
                    refuse(false)
                }
                else -> {
                    LogUtil.i("kevin_call", "answer() enough== ${cur.hasEnoughDiamond()}")
                    // Free minutes are enough to answer even when the diamond balance is short.
                    if (cur.hasEnoughDiamond() || cur.freeMinutes > 0) {
                        execUntilEnd(true) {
                            answerCall(this@FaceVideo2Presenter, pMuted, cur, it)
                        }
                    } else {
                        RechargeDiamondsDialogManager.instance.show("2", "call", context, true)
                        CommonToast.showShortToast(R.string.diamond_no_enough_tips)
                        refuse(false)
                        val diamondParams = HashMap<String, String>()
                        // Here the type comes from callBean.isVideoCall, "1" for video and "2"
                        // otherwise, and receive is "1"; start() sends the same event with receive
                        // "0".
                        diamondParams["type"] = if (cur.callBean.isVideoCall) "1" else "2"
                        diamondParams["reason"] = "3"
                        //场景信息
                        if (!TextUtils.isEmpty(cur.callBean.call_from)) {
                            diamondParams["call_from"] = cur.callBean.call_from
                        }
                        //是否为接听
                        diamondParams["receive"] = "1"
                        Analytics.instance.trackAction("613", "abortive_call", diamondParams)
                    }
                }
            }
        }
    }

    /**
     * Maps a chat message to the view's row kind: 0 is received text, 1 is sent text, 2 is a
     * received gift and 3 is a sent gift. Any other content type gives null.
     */
    override fun convertMessage(message: DisplayMessage): FaceVideo2Contract.MessageData? {
        if (message.messageDirection == DisplayMessage.DisplayMessageDirection.RECEIVE) {
            if (message.content is ImTextBean) {
                val msgContent = message.content as ImTextBean
                val messageIn = FaceVideo2Contract.MessageIn(
                        message.userInfo,
                        msgContent.content,
                        message.translateContent,
                        message.translateStatus
                )
                // The constructor is positional: each kind fills its own argument slot and leaves
                // the earlier slots null.
                return FaceVideo2Contract.MessageData(message.messageId, 0, null, null, messageIn)
            } else if (message.content is ImGiftBean) {
                //礼物消息
                val msgContent = message.content as ImGiftBean
                // Received and sent gifts copy the same four fields; only the sender on received
                // rows and the target contact on sent rows differ.
                val giftBean = GiftBean()
                giftBean.id = msgContent.giftId
                giftBean.effectUrl = msgContent.effectUrl
                giftBean.giftPrice = msgContent.price
                giftBean.gitfName = msgContent.giftName
                val messageGiftIn = FaceVideo2Contract.MessageGiftIn(
                        message.userInfo,
                        giftBean
                )
                return FaceVideo2Contract.MessageData(
                        message.messageId,
                        2,
                        messageGiftIn
                )
            }
        } else {
            if (message.content is ImTextBean) {
                val msgContent = message.content as ImTextBean
                val messageOut = FaceVideo2Contract.MessageOut(
                        User.createOwner(),
                        msgContent.content
                )
                return FaceVideo2Contract.MessageData(message.messageId, 1, null, null, null, messageOut)
            } else if (message.content is ImGiftBean) {
                //礼物消息
                val msgContent = message.content as ImGiftBean
                val giftBean = GiftBean()
                giftBean.id = msgContent.giftId
                giftBean.effectUrl = msgContent.effectUrl
                giftBean.giftPrice = msgContent.price
                giftBean.gitfName = msgContent.giftName
                val messageGiftOut = FaceVideo2Contract.MessageGiftOut(
                        msgContent.sendToContact,
                        giftBean
                )
                return FaceVideo2Contract.MessageData(
                        message.messageId,
                        3,
                        null,
                        messageGiftOut
                )
            }

        }
        return null
    }

    override fun getVideoChatRules() {
        exec {
            // The request runs synchronously inside exec, and only its result is handed to the
            // main dispatcher for display.
            val reluesData = RestClient.builder().url("/matche/common/commonApi/GetVideoChatRules")
                    .buildSync(FaceVideo2Contract.RulesData::class.java).get()
            withContext(mainDispatcher) {
                mView?.showRules(reluesData)
            }
        }
    }

    override fun noPermissionClose() {
        exec {
            val cur = CallManager.getInstance().callOperator
            LogUtil.i("kevin_call", "没权限 $cur,isReceiver:${cur?.isOutgoing == true}")
            // Only an operator with isOutgoing set is hung up here; otherwise the screen just
            // closes with the operator it read.
            if (cur?.isOutgoing == true) {
                CallManager.getInstance().hangUp()
            }
            withContext(mainDispatcher) {
                LogUtil.i("kevin_call", "")
                mView?.onCallOperator(false, cur)
            }
        }
    }

    override fun refuse(pFromTimeout: Boolean) {
        LogUtil.i("kevin_call", "refuse $pFromTimeout")
        execWorkUntilEnd {
            val cur = CallManager.getInstance().callOperator
            // A timeout sends a TIME_OUT_CLOSE hang-up message, while an explicit refusal hangs up
            // without recording a duration. Both then close the screen with false.
            if (pFromTimeout) {
                CallManager.getInstance().sendHangUpMessage(false, ImCallMessageBean.HangUpType.TIME_OUT_CLOSE, 0)
            } else {
                CallManager.getInstance().hangUpWithoutDuration()
            }
            withContext(mainDispatcher) {
                LogUtil.i("kevin_call", "")
                mView?.onCallOperator(false, cur)
            }
        }
    }

    /**
     * Closes with the true flag that the charge failures also pass, without calling any hang-up on
     * CallManager.
     */
    override fun refuseNoMoney() {
        execWorkUntilEnd {
            val cur = CallManager.getInstance().callOperator
            withContext(mainDispatcher) {
                LogUtil.i("kevin_call", "")
                mView?.onCallOperator(true, cur)
            }
        }
    }


    override fun switchCamera() {
        execUntilEnd {
            videoChatManager.stopPreview()
        }
    }

    /**
     * Cancels waiting jobs and leaves the channel before the main thread opens the evaluation and
     * finishes, so the screen closes after the channel is left.
     */
    override fun releaseEngin(isCancel: Boolean?, operator: CallManager.CallOperator?) {
        exec {
            cancelJobs()
            videoChatManager.leaveChannel()
            withContext(mainDispatcher) {
                openEvaluation(operator)
                mView?.finishWithResult(isCancel, operator)
            }
        }
    }

    /**
     * Sends the user id as slave_id to UserInfoTask on RxTools' single thread; the callback may be
     * null.
     */
    fun getUserInfo(userId: Long, callback: UserInfoCallback?){
        val params = LinkedHashMap<String, Any>()
        params["slave_id"] = userId
        RxTools.executeOnSingleThread(UserInfoTask(params, callback))
    }

    /**
     * The duration is the operator's call time in whole seconds. Nothing happens unless it is a
     * positive multiple of six.
     */
    internal suspend fun checkPayByFemale(pRemoteUid: Long?, cur: CallManager.CallOperator) {
        val duration = cur.callDuration / 1000
        //每隔六秒扣费
        if (duration > 0 && duration % 6 == 0L) {
            if (!isFemaleUser) {
                withContext(mainDispatcher) {
                    val prams = HashMap<String, String>()
                    prams["uid"] = "${UserManager.getInstance().user?.userId}"
                    prams["remote_uid"] = "${pRemoteUid}"
                    prams["is_receiver"] = if (cur.isOutgoing) "1" else "0"
                    prams["is_video"] = if (cur.isVoiceCall) "0" else "1"
                    Analytics.instance.trackAction("1150", "-100", prams)

                    CommonToast.showShortToast(context.getString(R.string.common_text_call_hung_up))
                    mView.onCallOperator(true, cur)
                }
            } else {

                // A per-second charge request is sent at each six-second mark, carrying whether
                // the call is video and its call_from.
                LogUtil.i("kevin_call", "扣费<女用户端通话第${duration}秒>")
                try {
                    CallManager.getInstance().chargeBySecond(cur.channelId, cur.contact.userId, !cur.isVoiceCall, false, cur.callBean.call_from)
                } catch (e: Exception) {
                    var isFreeVideo = false
                    if (e is RestException) {
                        // The existing comment marks error code 6011 as a call that needs no
                        // payment, so that failure leaves the call running.
                        isFreeVideo = if (e.code == 6011) {
                            //不需要付费的通话
                            LogUtil.e("kevin_call", "free,no need pay")
                            true
                        } else {
                            false
                        }
                        LogUtil.e("kevin_call", "code: ${e.code}")
                    }
                    // Any other failure, including non-REST exceptions, hangs up (ignoring hang-up
                    // errors) and closes with the true flag.
                    if (!isFreeVideo) {
                        try {
                            CallManager.getInstance().hangUp()
                        } catch (e: Exception) {
                        }
                        withContext(mainDispatcher) {
                            mView.onCallOperator(true, cur)
                        }
                        LogUtil.e("kevin_call", "pay failed")
                    }
                }
            }
        }
    }

    /**
     * Per-minute billing of a paid call on the paying side (not a host): one unit when the call
     * connects, then one each minute while this call lasts; minutes inside the free minutes are
     * sent as free. A charge the server refuses (no balance left) hangs up and closes the screen
     * with the insufficient-balance result.
     */
    private suspend fun chargeByMinute(cur: CallManager.CallOperator, isBindView: Boolean) {
        // Users with bound views, tagged calls and video-play calls are never billed per minute
        // here.
        if (isBindView || cur.callBean.tag_id > 0 || !cur.isNotVideoPlay()) return
        var minute = 0
        // The identity check stops billing as soon as CallManager holds a different operator or
        // none.
        while (CallManager.getInstance().callOperator === cur) {
            try {
                // With freeMinutes 2, minutes 0 and 1 are sent as free without a deduction; from
                // minute 2 each charge also calls deductCharge.
                CallManager.getInstance().chargeByTime(cur.channelId, cur.contact.userId, !cur.isVoiceCall, minute < cur.freeMinutes, cur.callBean.call_from)
                if (minute >= cur.freeMinutes) cur.deductCharge()
            } catch (e: Exception) {
                LogUtil.e("kevin_call", "charge failed: $e")
                try {
                    CallManager.getInstance().hangUp()
                } catch (e: Exception) {
                }
                withContext(mainDispatcher) {
                    mView?.onCallOperator(true, cur)
                }
                return
            }
            minute++
            delay(60_000L)
        }
    }

    /**
     * After a connected call the paying side (not a host) rates the other user.
     */
    private fun openEvaluation(operator: CallManager.CallOperator?) {
        val user = UserManager.getInstance().userInfo
        // Nothing opens for a missing operator, a zero duration or a user flagged isMcnUser or
        // isOnLineMasterUser.
        if (operator == null || operator.callDuration <= 0 || user.isMcnUser || user.isOnLineMasterUser) return
        ARouter.getInstance().build("/video/host_evaluation")
                .withParcelable("userBase", operator.contact)
                .withInt("duation", (operator.callDuration / 1000).toInt())
                .withBoolean("isVoice", operator.isVoiceCall)
                .withLong("price", operator.unitCharge)
                .navigation(context)
    }

    override fun attachView(view: FaceVideo2Contract.View?) {
        super.attachView(view)
        // Paired with the unregister in detachView; EventBus rejects registering the same
        // subscriber twice, so attach and detach must alternate.
        EventBus.getDefault().register(this)
    }

    /**
     * Fetches the contact's profile and shows its gpsCity through the view's showError, only when
     * the city is present.
     */
    fun showRemoteLocation(cur: CallManager.CallOperator){
        val contact = cur.contact
        getUserInfo(contact.userId, object : UserInfoCallback{
            override fun onUserInfo(user: User?) {
                if (user != null && !user.gpsCity.isNullOrEmpty()){
                    LogUtil.i("kevin_call", "location: ${user.gpsCity}")
                    mView?.showError(user.gpsCity)
                }
            }

        })

    }

    fun isVideoManagerActive(): Boolean = videoChatManager.isReleased

    /**
     * 开始等待接听：播放铃声，并按通话方向启动超时处理
     *
     * @param pIsWaiting
     */
    internal suspend fun onWaitingStart(pIsWaiting: Boolean) {
        // With no operator, no ring plays and no timeout job starts.
        CallManager.getInstance().callOperator?.let { cur ->
            playCallRing(pIsWaiting)
            if (cur.isOutgoing) {
                //判断呼入时被引导
                if (cur.callBean.is_induce == 1) {
                    // An induced call with isOutgoing set refuses itself as a timeout after
                    // remainingGraceTime. The job is kept in jobs so that connecting cancels it.
                    exec {
                        delay(cur.remainingGraceTime)
                        withContext(mainDispatcher) {
                            refuse(true)
                        }
                    }?.let { jobs.add(it) }
                }


                // Resets the switch state and closes any open dialogs before the user acts.
                withContext(mainDispatcher) {
                    //先重置挡板的状态
                    mView?.showSwitchState(false, cur.isOutgoing, cur.isVoiceCall, cur.unitCharge)
                    mView?.dismissDialogs()
                }
            } else {
                // Without isOutgoing, the timeout runs in two steps. For example, with a 20000 ms
                // warn time and a 10000 ms grace time, the "left" toast shows at 20 s and the
                // "busy" toast at 30 s, and then a failed call is recorded and the call is refused
                // as a timeout.
                val timeoutJob = exec {
                    withContext(mainDispatcher) {
                        mView?.showSwitchState(false, cur.isOutgoing, cur.isVoiceCall, cur.unitCharge)
                    }
                    delay(cur.remainingWarnTime)
                    CommonToast.showShortToast(context.getString(R.string.video_mobile_is_left))
                    delay(cur.remainingGraceTime)
                    CommonToast.showShortToast(context.getString(R.string.video_he_is_busy))

                    //没接听的情况下记录
                    withContext(mainDispatcher) {
                        CallManager.getInstance().recordFailedCall(0)
                        refuse(true)
                    }
                }
                timeoutJob?.let { jobs.add(it) }
            }
        }
    }

    /**
     * Stops the ring and destroys the fake video view, unregisters from EventBus and releases the
     * sound pool, then cancels both timers so no callback reaches a detached view.
     */
    override fun detachView() {
        super.detachView()
        stopPreview()
        fakeVideoView?.destroy()
        EventBus.getDefault().unregister(this)
        releaseSoundPool()
        violationTimer?.cancel()
        violationTimer = null
        countDialogTimer?.cancel()
        countDialogTimer = null
        // The engine is torn down only while the manager does not report itself released. The
        // teardown leaves the channel, destroys the manager and releases the voice engine through
        // IExec; its result and errors are ignored.
        if (!isVideoManagerActive()) {
            LogUtil.d("kevin_call", "detachView--releaseEngine")
            object : IExec<String?> {
                override fun fetchValueSync(): String? {
                    videoChatManager.leaveChannel()
                    videoChatManager.destroy()
                    VoiceEngineManager.getInstance().release()
                    LogUtil.d("kevin_call", "detachView--releaseEngine1111")
                    return ""
                }

                override fun onGetValueSuccessful(data: String?) {

                }

                override fun onGetValueError(error: LocaleException) {
                }
            }.executeOnMainThread()
        }

    }

    private fun playCallRing(pIsWaiting: Boolean) {
        // Voice calls ring through the engine's audio mixing, and video calls play no ring here.
        if (!isVideoCall()) {
            videoChatManager.playAudioMixing(if (pIsWaiting) "/assets/ring_in.mp3" else "/assets/ring_out.mp3")
        }
    }

    private fun playRing() {
        if (soundPool == null) {
            soundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SoundPool.Builder().setMaxStreams(1)
                        .setAudioAttributes(AudioAttributes.Builder().setLegacyStreamType(5).build()).build()
            } else {
                SoundPool(1, 5, 0)
            }
        }
        var soundId = 0
        var descriptor: AssetFileDescriptor? = null
        try {
            descriptor = KlCore.getContext()?.assets?.openFd("rings/noenough.mp3")
            soundId = soundPool?.load(descriptor, 1) ?: 0
        } catch (e: IOException) {
            LogUtil.d("playRing", e.toString())
        } finally {
            descriptor?.close()
        }
        soundPool?.setOnLoadCompleteListener { pool, sampleId, _ ->
            if (soundId == sampleId && isViewAttached()) {
                LogUtil.d("playRing", "playRing onload success")
                pool?.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
            }
        }
    }

    /**
     * Mirrors playCallRing: mixing is stopped only for the non-video case, where it was started.
     */
    private fun stopPreview() {
        if (!isVideoCall()) {
            videoChatManager.stopAudioMixing()
        }
    }

    /**
     * Stops the ring, then cancels each job in the list.
     */
    private fun cancelJobs() {
        stopPreview()
        jobs.forEach {
            it.cancel()
        }
    }

    /**
     * Hangs up the current call off the main thread, then closes with the operator read before the
     * hang-up.
     */
    private fun pHangup() {
        execWorkUntilEnd {
            val cur = CallManager.getInstance().callOperator
            CallManager.getInstance().hangUp()
            withContext(mainDispatcher) {
                LogUtil.i("kevin_call", "")
                mView?.onCallOperator(false, cur)
            }
        }
    }

    // 由倒计时弹框的回调触发
    private fun pHangupForWaitCountDialog(jumpToCharge: Boolean) {
        LogUtil.i("kevin_call", "pHangupForWaitCountDialog jumpToCharge== $jumpToCharge")
        // Hang-up errors are ignored so that the recharge page and the close still happen.
        execWorkUntilEnd(null) {
            try {
                CallManager.getInstance().hangUp()
            } catch (e: Exception) {

            }

            if (jumpToCharge) {
                // Opens the recharge page with from=41 only when the count dialog asked for it.
                LocalH5Provider.getInstance().showRechargeDialogWithType(context, "", "?from=41", "call")
            }
            withContext(mainDispatcher) {
                LogUtil.i("kevin_call", "")
                // The operator is read after the hang-up, so it may already differ from the one
                // that was counting down.
                mView?.onCallOperator(false, CallManager.getInstance().callOperator)
            }
        }
    }


    /**
     * An external close request records a finish event for the current call, if any, and closes
     * the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseCallActivityEvent) {
        val operator = CallManager.getInstance().callOperator
        if (operator != null) {
            CallManager.getInstance().recordFinishCallEvent(operator.isVoiceCall)
        }
        mView?.onCallOperator(false, operator)
    }

    override fun start(fromPmisDialog: Boolean) {
        // Initialises the engine first so that every later branch can use videoChatManager; con
        // supplies the local uid for joining and preview.
        exec { con ->
            videoChatManager.initEngine(context, mRtcEventHandler)
            val cur = CallManager.getInstance().callOperator

            LogUtil.i("kevin_call", "$cur")
            // Without an operator there is no call to show, so the screen closes at once.
            if (cur == null) {
                withContext(mainDispatcher) {
                    LogUtil.i("kevin_call", "")
                    mView?.onCallOperator(false, cur)
                }
                return@exec
            } else {
                remoteUser = cur.contact
            }
            var isBindView =
                    UserManager.getInstance()
                            .user.isMcnUser || UserManager.getInstance().user.isOnLineMasterUser


            // Users not flagged isMcnUser or isOnLineMasterUser get the contact's recommendUrl
            // shown as tips.
            if (!isBindView) {
                getUserInfo(cur.contact.userId, object : UserInfoCallback {
                    override fun onUserInfo(user: User?) {
                        mView?.showTips(user?.recommendUrl)
                    }

                })
            }

            //判断余额是否充足
            // 免费视频、呼出、余额充足、有免费通话时 触发
            if ((cur.callBean.tag_id != 0) || cur.isOutgoing || cur.hasEnoughDiamond() || cur.freeMinutes > 0) {
                // Reached for tagged calls, calls with isOutgoing set, enough diamonds or free
                // minutes. The channel is joined with local audio and video muted and the camera
                // module as the video source.
                videoChatManager.muteLocalVideo(true)
                videoChatManager.muteLocalAudio(true)
                videoChatManager.setVideoSource(RtcVideoConsumer(VideoModule.instance()))
                videoChatManager.joinChannel(cur.channelId, "", con.userId.toInt())
                // Video calls start the preview before the call connects.
                if (!cur.isVoiceCall) {
                    //视频通话，提前开启预览
                    val preview = videoChatManager.startPreview()
                    LogUtil.i("kevin_call", "startPreview=$preview")
                }
                withContext(mainDispatcher) {
                    if (!cur.isVoiceCall && isBindView) {
                        mView?.onBindLocaleViewToLarge(videoChatManager.getView(context, con.userId))
                    }
                    mView?.showCharge(cur.isVoiceCall, cur.contact, cur.unitCharge)
                }

            } else {
                // Short balance: the call stays out of the channel and only previews, then shows
                // charge info and the switch state and tracks the failure with receive "0" before
                // returning.
                LogUtil.i("kevin_call", "money not enough")
                if (!cur.isVoiceCall) {
                    videoChatManager.startPreview()
                }
                withContext(mainDispatcher) {
                    if (!cur.isVoiceCall && isBindView) {
                        mView?.onBindLocaleViewToLarge(videoChatManager.getView(context, con.userId))
                    }
                    mView?.showCharge(cur.isVoiceCall, cur.contact, cur.unitCharge)
                    mView?.showSwitchState(false, cur.isOutgoing, cur.isVoiceCall, cur.unitCharge)
                    mView?.showChargeInfo(cur.contact, cur.chargeInfo, cur.isVoiceCall)
                }
                var diamondParams = HashMap<String, String>()
                //type 1:视频 2:语音
                diamondParams["type"] = if (cur.isVoiceCall) "2" else "1"
                diamondParams["reason"] = "3"
                //场景信息
                if (!TextUtils.isEmpty(cur.callBean.call_from)) {
                    diamondParams["call_from"] = cur.callBean.call_from
                }
                //是否为接听
                diamondParams["receive"] = "0"
                Analytics.instance.trackAction("613", "abortive_call", diamondParams)
                return@exec
            }
            // A tagged incoming video with a video_url connects straight away through hangUp() and
            // skips ringing.
            if (!cur.isOutgoing && !cur.isVoiceCall && cur.callBean.tag_id > 0 && cur.callBean.video_url?.isNotEmpty() == true) {
                // 默认连接的视频通话
                hangUp(cur.contact.userId, true)
                return@exec
            }

            // Every other joined call starts ringing and its timeout jobs.
            onWaitingStart(cur.isOutgoing)
        }
    }

    /**
     * Delegates to pHangup, which hangs up the current call and closes with false.
     */
    override fun onCallStart() {
        pHangup()
    }


    /**
     * 接收视频违规消息，设置摄像头使能关闭
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ImVideoViolationsEvent) {
        LogUtil.d("kevin_call", "ImVideoViolationsEvent() secondsInFuture== ${event.secondsInFuture}")
        // The penalty length is the event's seconds or 600 when it is not positive, turned into
        // milliseconds; for example, 30 gives 30000 ms.
        val countDownInterval = if (event.secondsInFuture > 0) {
            event.secondsInFuture
        } else {
            600
        } * 1000L
        // The timer is built only on the first event; later events call start() again on that same
        // timer with its first length.
        if (violationTimer == null) {
            violationTimer = object : CountDownTimer(countDownInterval, countDownInterval) {
                override fun onFinish() {
                    if (isViewAttached()) {
                        LogUtil.d("kevin_call", "onFinish() 倒计时结束，恢复视频开关的使能")
                        mView?.setLoading(true)
                    }

                }

                override fun onTick(millisUntilFinished: Long) {
                    LogUtil.d("kevin_call", "onTick() millisUntilFinished== $millisUntilFinished")
                }
            }
        }
        // Turns the camera off and passes false to setLoading; the timer's finish passes true so
        // the video switch works again.
        enableLocalVideo(false)
        mView?.setLoading(false)
        violationTimer?.start()
        ToastUtils.showLongToast(R.string.text_video_violations_tips)
    }

    interface UserInfoCallback {
        fun onUserInfo(user: User?)
    }

}
