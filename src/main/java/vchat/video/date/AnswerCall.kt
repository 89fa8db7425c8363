package vchat.video.date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import vchat.common.agora.VoiceEngineManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.StorageContext
import vchat.common.video.VideoMatchManager

internal suspend fun VideoDatePresenter.answerCall(scope: CoroutineScope, context: StorageContext) {
    VideoMatchManager.getInstance().acceptMatch(info.channelId, info.userBase.userId)
    val voiceStatus = VideoMatchManager.getInstance().startVoice(info.userBase.userId, info.channelId, info.token)
    voiceStatus.engineRoom.addEngineRoomListener(this)
    getAttachedView()?.apply {
        withContext(ExecPresenter.mainDispatcher()) {
            onBindRemoveView(VoiceEngineManager.getInstance().createRemoteView(info.userBase.userId))
            onBindVoiceStatus(voiceStatus)
            onVideoReady()
            callReleaseResources()
            callMonitorVoiceStatus()
        }
    }

}
