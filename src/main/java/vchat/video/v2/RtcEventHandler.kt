/*
 * Turns Agora engine callbacks for one call into presenter updates, server requests and runnables
 * posted through AppHandler.runOnMainThread. A successful join records channelId, which
 * LeaveChannelExec later sends. Remote audio, video and offline events go to the presenter,
 * VideoExamineExec or the small runnables. Call state is read fresh from CallManager's current
 * operator on each callback, and the handlers that need an operator skip their work when it is
 * null.
 */
package vchat.video.v2

import com.kevin.core.app.AppHandler
import com.kevin.core.utils.LogUtil
import io.agora.rtc.IRtcEngineEventHandler
import vchat.common.call.CallManager
import vchat.common.manager.UserManager
import vchat.common.mvp.executeOnScheduler

class RtcEventHandler(val presenter: FaceVideo2Presenter) : IRtcEngineEventHandler() {
    /**
     * Set only by onJoinChannelSuccess, and null until the first join succeeds.
     */
    var channelId: String? = null
        private set

    /**
     * Sends the CreateAgoraConverter request for the remote uid on the scheduler; its result is
     * only logged.
     */
    fun videoExamine(uid: Int) {
        executeOnScheduler(VideoExamineExec(uid))
    }

    override fun onConnectionLost() {
        super.onConnectionLost()
        LogUtil.log("video_call", "onConnectionLost() connection lost")
        CallManager.getInstance().callOperator?.let {
            AppHandler.runOnMainThread(ConnectionLostRunnable(it, this))
        }
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        super.onConnectionStateChanged(state, reason)
        LogUtil.log("video_call", "onConnectionStateChanged() state== $state  reason== $reason")
    }

    override fun onError(err: Int) {
        super.onError(err)
        LogUtil.log("video_call", "onError() 出错了 " + err)
    }

    override fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int) {
        super.onFirstRemoteAudioFrame(uid, elapsed)
        LogUtil.log("video_call", "第一帧音频 ${CallManager.getInstance().callOperator}")
        LogUtil.log("video_call", "第一帧音频 ${uid}")
        LogUtil.log("video_call", "第一帧音频 ${CallManager.getInstance().callOperator?.isOutgoing} ${CallManager.getInstance().callOperator?.contact?.userId}")
        // Set before the operator checks, so it is set even with no current call;
        // UserOfflineRunnable reads it to pick the hung-up toast.
        presenter.isFemaleUser = true
        CallManager.getInstance().callOperator?.let {
            // On an incoming call, the first remote audio frame makes the presenter call hangUp
            // with that uid; voice calls skip the examine request below.
            if (!it.isOutgoing) {
                presenter.hangUp(uid.toLong())
            }
        }
        CallManager.getInstance().callOperator?.let {
            if (!it.isVoiceCall) {
                videoExamine(uid)
            }
        }
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        // Stored before the checks, so LeaveChannelExec has the channel for outgoing calls too.
        channelId = channel
        val cur = CallManager.getInstance().callOperator
        LogUtil.log("video_call", "cur $cur")
        LogUtil.log("video_call", "用户${uid}加入")
        LogUtil.log("video_call", ("${CallManager.getInstance().callOperator?.isOutgoing} "))
        CallManager.getInstance().callOperator?.let {
            if (!it.isOutgoing) {
                // Only the callback for our own uid counts, compared after narrowing the stored
                // Long id with toInt.
                if (uid == UserManager.getInstance().userInfo.userId.toInt()) {
                    LogUtil.log("video_call", "ready send call")
                    presenter.launchExec(false, CallExceptionListener(this, cur), JoinChannelSuccessAction())
                    val timeOut = CallManager.getInstance().callOperator.callBean.timeOut
                    // A positive timeOut starts the count timer. Once ChannelJoinTimeoutRunnable
                    // has set isLocalVideoOn, later joins post nothing.
                    if (timeOut > 0 && !presenter.isLocalVideoOn) {
                        AppHandler.runOnMainThread(ChannelJoinTimeoutRunnable(this, timeOut))
                    }
                }
            }
        }
        LogUtil.log("video_call", "onJoinChannelSuccess() uid== $uid   userId== ${UserManager.getInstance().userInfo.userId.toInt()}")
    }

    override fun onLeaveChannel(stats: RtcStats?) {
        super.onLeaveChannel(stats)
        LogUtil.log("video_call", "onLeaveChannel() 挂断 mChannelID== $channelId")
        // Runs even without a call operator, sending whatever channelId the join recorded.
        executeOnScheduler(LeaveChannelExec(this))
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
        LogUtil.log("video_call", "onRemoteVideoStateChanged() uid== $uid  state== $state  reason== $reason")
        // State 0 with reason 5 calls onFreeCall, and state 2 with reason 6 or 0 rebinds the
        // remote view. Any other pair is only logged.
        if (state == 0 && reason == 5) {
            AppHandler.runOnMainThread(RemoteVideoMutedRunnable(this))
        } else if (state == 2 && (reason == 6 || reason == 0)) {
            AppHandler.runOnMainThread(RemoteVideoRebindRunnable(this))
        }
    }

    override fun onRequestToken() {
        super.onRequestToken()
        LogUtil.log("video_call", "onRequestToken() ")
    }

    override fun onTokenPrivilegeWillExpire(token: String?) {
        super.onTokenPrivilegeWillExpire(token)
        LogUtil.log("video_call", "onTokenPrivilegeWillExpire()")
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        LogUtil.log("video_call", "用户离开了 ${uid} ${reason}")
        val cur = CallManager.getInstance().callOperator
        // The runnable acts only if this uid matches the operator's contact.
        cur?.let {
            AppHandler.runOnMainThread(UserOfflineRunnable(this, it, uid))
        }
    }
}
