package vchat.video.date

import vchat.common.agora.VoiceEngineManager
import vchat.common.video.VideoMatchManager

internal class VideoDatePresenterStart1InvokeSuspendLambda2(
    private val view: VideoDateContract.View,
    private val start: VideoDatePresenterStart1,
    private val status: VideoMatchManager.VoiceStatus
) {
    /**
     * Uses the matched user's id for the remote view, then reports status and connection before
     * voice-status monitoring starts.
     */
    fun invokeSuspend() {
        view.onBindRemoveView(
            VoiceEngineManager.getInstance().createRemoteView(start.presenter.info.userBase.userId)
        )
        view.onVoiceStatus(status)
        view.onCallConnected()
        VideoDatePresenter.callMonitorVoiceStatus(start.presenter)
    }
}
