package vchat.video.date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import vchat.common.agora.VoiceEngineManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.StorageContext
import vchat.common.video.VideoMatchManager

private class StartCoroutine(private val presenter: VideoDatePresenter) {

    suspend operator fun invoke(scope: CoroutineScope, context: StorageContext) {
        //开启本地视频
        VoiceEngineManager.instance.startPreview()
        //回到ui线程
        presenter.view?.let {
            // The view is read once before the switch; with no view the main-thread call is
            // skipped entirely.
            withContext(ExecPresenter.mainDispatcher) {
                it.startLoading()
            }
        }
        // A non-null voiceStatus is passed to the view as it is, and startVoice is skipped in that
        // case.
        val status = VideoMatchManager.getInstance().voiceStatus
        if (status != null) {
            presenter.view?.let {
                withContext(ExecPresenter.mainDispatcher) {
                    it.finishLoading(status)
                }
            }
        } else {
            // Without a video URL or with playSecond of zero or less, voice starts only for scene
            // 0; other scenes end in errorLoading.
            if (presenter.info.videoUrl.isNullOrEmpty() || presenter.info.playSecond <= 0) {
                if (presenter.info.scene == 0) {
                    VideoMatchManager.getInstance().startVoice(
                        presenter.info.userBase.userId,
                        presenter.info.channelId,
                        presenter.info.token
                    ).also { voiceData ->
                        voiceData.engineRoom.addEngineRoomListener(presenter)
                        //通知页面已经开始聊天
                        presenter.view?.let {
                            withContext(ExecPresenter.mainDispatcher) {
                                it.finishLoading(voiceData)
                            }
                        }
                    }
                } else {
                    //通知页面开始网络请求
                    presenter.view?.let {
                        withContext(ExecPresenter.mainDispatcher) {
                            it.errorLoading()
                        }
                    }
                }
            } else {
                VideoMatchManager.getInstance().startVoice(
                    presenter.info.userBase.userId,
                    presenter.info.channelId,
                    presenter.info.token
                ).also { voiceData ->
                    //回到ui线程 更新界面
                    presenter.view?.let {
                        withContext(ExecPresenter.mainDispatcher) {
                            it.finishLoading(voiceData)
                        }
                    }
                }
            }
        }
        //更新playSecond和userId
        withContext(ExecPresenter.mainDispatcher) {
            // This runs on the main thread after every branch, including errorLoading and a reused
            // status.
            presenter.updatePlaySecond()
        }

    }

}
