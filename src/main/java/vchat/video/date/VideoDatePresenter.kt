package vchat.video.date

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import vchat.common.agora.AbsEngineRoomInfo
import vchat.common.agora.VoiceEngineManager
import vchat.common.entity.matchvideo.MatchInfo
import vchat.common.manager.LocalH5Provider
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.StorageContext
import vchat.common.provider.ProviderFactory
import vchat.common.video.VideoMatchActionEnum
import vchat.common.video.VideoMatchManager
import vchat.common.widget.FakeVideoView
import vchat.common.widget.dialog.VipDialog
import vchat.video.R

/**
 * Presenter of the video date screen: starts the local preview and the call of the match held by
 * VideoMatchManager, answers or refuses an incoming match, and closes the screen when the match
 * leaves the video page (own hangup, peer hangup or peer offline).
 */
class VideoDatePresenter : ForegroundPresenter<VideoDateContract.View>(),
    AbsEngineRoomInfo.EngineRoomListener, VideoMatchManager.IMatchActionListener {

    /** Set by the activity from VideoMatchManager.matchInfo before start. */
    lateinit var info: MatchInfo

    /** The fake video of the matched user, if one is shown. */
    var videoView: FakeVideoView? = null

    private val handler = Handler(Looper.getMainLooper())

    /** Shows the call time once a second while the call runs. */
    private val monitor = object : Runnable {
        override fun run() {
            val status = VideoMatchManager.getInstance().voiceStatus ?: return
            getAttachedView()?.updateCountdown(SystemClock.elapsedRealtime() - status.createdTime)
            handler.postDelayed(this, 1000)
        }
    }

    /** An incoming match not answered in time is refused. */
    private val waitingTimeout = Runnable { refuse() }

    fun getAttachedView(): VideoDateContract.View? = mView

    fun start() {
        VideoMatchManager.getInstance().addMatchActionListener(this)
        exec(false) { context -> startCoroutine(this, context) }
    }

    private suspend fun startCoroutine(scope: CoroutineScope, context: StorageContext) {
        //开启本地视频
        VoiceEngineManager.getInstance().startPreview()
        //回到ui线程
        view?.let {
            // The view is read once before the switch; with no view the main-thread call is
            // skipped entirely.
            withContext(ExecPresenter.mainDispatcher) {
                it.bindLocaleView(context)
            }
        }
        // A non-null voiceStatus is passed to the view as it is, and startVoice is skipped in that
        // case.
        val status = VideoMatchManager.getInstance().voiceStatus
        if (status != null) {
            view?.let { view ->
                withContext(ExecPresenter.mainDispatcher) {
                    /*
                     * Uses the matched user's id for the remote view, then reports status and
                     * connection before voice-status monitoring starts.
                     */
                    view.onBindRemoveView(
                        VoiceEngineManager.getInstance().createRemoteView(info.userBase.userId)
                    )
                    view.bindVoiceStatus(status)
                    view.showVideoView()
                    monitorVoiceStatus()
                }
            }
        } else {
            // Without a video URL or with playSecond of zero or less, voice starts only for scene
            // 0; other scenes wait for the answer.
            if (info.videoUrl.isNullOrEmpty() || info.playSecond <= 0) {
                if (info.scene == 0) {
                    VideoMatchManager.getInstance().startVoice(
                        info.userBase.userId,
                        info.channelId,
                        info.token
                    ).also { voiceData ->
                        voiceData.engineRoom.addListener(this)
                        //通知页面已经开始聊天
                        view?.let { view ->
                            withContext(ExecPresenter.mainDispatcher) {
                                /*
                                 * Binds the remote view by the matched user's id before reporting
                                 * status, connection and starting monitoring.
                                 */
                                view.onBindRemoveView(
                                    VoiceEngineManager.getInstance().createRemoteView(info.userBase.userId)
                                )
                                view.bindVoiceStatus(voiceData)
                                view.showVideoView()
                                monitorVoiceStatus()
                            }
                        }
                    }
                } else {
                    //通知页面开始网络请求
                    view?.let { view ->
                        withContext(ExecPresenter.mainDispatcher) {
                            view.showIncomingCall(info.giveCoin)
                            // Waiting timeout starts only after the coin amount is shown.
                            startWaitingTimeout()
                        }
                    }
                }
            } else {
                VideoMatchManager.getInstance().startVoice(
                    info.userBase.userId,
                    info.channelId,
                    info.token
                ).also { voiceData ->
                    //回到ui线程 更新界面
                    view?.let { view ->
                        withContext(ExecPresenter.mainDispatcher) {
                            showFakeVideo(view, voiceData)
                        }
                    }
                }
            }
        }
        //更新playSecond和userId
        withContext(ExecPresenter.mainDispatcher) {
            // This runs on the main thread after every branch, including the incoming call and a
            // reused status.
            updatePlaySecond()
        }
    }

    private fun showFakeVideo(view: VideoDateContract.View, status: VideoMatchManager.VoiceStatus) {
        // Any earlier video view is destroyed first, because the assignment below overwrites the
        // only reference to it.
        videoView?.destroy()
        val fakeVideoView = FakeVideoView(
            context,
            info.videoUrl,
            info.playSecond,
            {
                // On the last free match, offer the VIP center before hanging up
                if (info.isLastFreeMatch) {
                    // Both dialog buttons end the call; continue opens the VIP center before
                    // hanging up.
                    VipDialog(context,
                            R.string.video_date_vip_dialog_title,
                            R.string.video_date_vip_dialog_summary,
                            R.string.common_text_continue, {
                                LocalH5Provider.getInstance().openVip(context, "Vip Center", "?from=36")
                                hangup()
                            }, {
                                hangup()
                            }).show()
                } else {
                    hangup()
                }
            }, {
                // Skipped if no view is attached when the first frame arrives.
                getAttachedView()?.swapViewsIfLocale()
            })
        // Stored so a later start can destroy this view too.
        videoView = fakeVideoView
        view.onBindRemoveView(fakeVideoView)
        view.bindVoiceStatus(status)
        view.showVideoView()
        monitorVoiceStatus()
    }

    /** The countdown starts from the fake video's seconds; the name is the matched user's. */
    private fun updatePlaySecond() {
        getAttachedView()?.updateCountdown(info.playSecond * 1000L)
        bindUserInfo()
        exec(false) { context -> updateUser(info.userBase.userId, context) }
    }

    private fun bindUserInfo() {
        getAttachedView()?.showUserName(info.userBase)
    }

    private suspend fun updateUser(uid: Long, context: StorageContext) {
        ProviderFactory.getInstance().relationProvider.loadUserBaseById(uid, true).also {
            // userBase is updated before the view check, so it is stored even when no view is
            // attached.
            info.userBase = it
            //刷新界面
            view?.let { view ->
                withContext(ExecPresenter.mainDispatcher) {
                    view.showUserName(it)
                }
            }
        }
    }

    fun answer() {
        exec(true) { context -> answerCall(this, context) }
    }

    private suspend fun answerCall(scope: CoroutineScope, context: StorageContext) {
        VideoMatchManager.getInstance().acceptMatch(info.channelId, info.userBase.userId)
        val voiceStatus = VideoMatchManager.getInstance().startVoice(info.userBase.userId, info.channelId, info.token)
        voiceStatus.engineRoom.addListener(this)
        getAttachedView()?.apply {
            withContext(ExecPresenter.mainDispatcher()) {
                onBindRemoveView(VoiceEngineManager.getInstance().createRemoteView(info.userBase.userId))
                bindVoiceStatus(voiceStatus)
                showVideoView()
                releaseResources()
                monitorVoiceStatus()
            }
        }
    }

    fun refuse() {
        exec(false) { context -> refuseCall(this, context) }
    }

    private suspend fun refuseCall(scope: CoroutineScope, context: StorageContext) {
        getAttachedView()?.apply {
            VideoMatchManager.getInstance().hangupMatchedUser()
            withContext(ExecPresenter.mainDispatcher()) {
                releaseResources()
                closeCall()
            }
        }
    }

    /** The page closes when the match leaves the video page (see onAction). */
    fun hangup() {
        releaseResources()
        execUntilEnd(false) {
            VideoMatchManager.getInstance().hangupCall(info.channelId, info.userBase.userId)
        }
    }

    fun switchCamera() {
        exec(false) { context -> switchCameraCoroutine(this, context) }
    }

    private suspend fun switchCameraCoroutine(scope: CoroutineScope, context: StorageContext) {
        // No dispatcher switch happens here, so this runs on the exec thread.
        VoiceEngineManager.getInstance().switchCamera()
    }

    fun setEarphone(mute: Boolean) {
        setEarphoneMute(mute)
    }

    fun setMute(mute: Boolean) {
        muteCamera(mute)
    }

    private fun monitorVoiceStatus() {
        handler.removeCallbacks(monitor)
        handler.post(monitor)
    }

    private fun startWaitingTimeout() {
        handler.removeCallbacks(waitingTimeout)
        handler.postDelayed(waitingTimeout, WAITING_TIMEOUT_MILLIS)
    }

    private fun releaseResources() {
        handler.removeCallbacks(waitingTimeout)
    }

    override fun onAction(action: VideoMatchActionEnum) {
        if (action == VideoMatchActionEnum.LEAVE_VIDEO_PAGE) {
            getAttachedView()?.closeCall()
        }
    }

    override fun onAudioFirstFrame(uid: Long) {
        getAttachedView()?.swapViewsIfLocale()
    }

    override fun onUserOff(uid: Long, muted: Boolean) {
    }

    override fun onUserOn(uid: Long) {
    }

    override fun onExit(code: Int) {
    }

    override fun detachView() {
        VideoMatchManager.getInstance().removeMatchActionListener(this)
        VideoMatchManager.getInstance().voiceStatus?.engineRoom?.removeListener(this)
        handler.removeCallbacksAndMessages(null)
        videoView?.destroy()
        videoView = null
        super.detachView()
    }

    private companion object {
        const val WAITING_TIMEOUT_MILLIS = 30_000L
    }
}
