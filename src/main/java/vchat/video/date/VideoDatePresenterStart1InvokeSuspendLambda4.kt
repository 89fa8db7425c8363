package vchat.video.date

import vchat.common.agora.VoiceEngineManager
import vchat.common.video.VideoMatchManager

internal class VideoDatePresenterStart1InvokeSuspendLambda4(
    private val view: VideoDateContract.View,
    private val start: VideoDatePresenterStart1,
    private val status: VideoMatchManager.VoiceStatus
) {
    /**
     * Binds the remote view by the matched user's id before reporting status, connection and
     * starting monitoring.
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
