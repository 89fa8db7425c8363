package vchat.video.date

import vchat.common.manager.LocalH5Provider
import vchat.common.video.VideoMatchManager
import vchat.common.widget.FakeVideoView
import vchat.common.widget.dialog.VipDialog
import vchat.video.R

internal class VideoDatePresenterStart1InvokeSuspendLambda3(
    private val view: VideoDateContract.View,
    private val start: VideoDatePresenterStart1,
    private val status: VideoMatchManager.VoiceStatus
) {
    fun invokeSuspend() {
        // Any earlier video view is destroyed first, because line 59 overwrites the only reference
        // to it.
        start.presenter.videoView?.destroy()
        val fakeVideoView = FakeVideoView(
            start.presenter.context,
            start.presenter.info.videoUrl,
            start.presenter.info.playSecond,
            {
                // On the last free match, offer the VIP center before hanging up
                if (start.presenter.info.isLastFreeMatch) {
                    // Both dialog buttons end the call; continue opens the VIP center before
                    // hanging up.
                    VipDialog(start.presenter.context,
                            R.string.video_date_vip_dialog_title,
                            R.string.video_date_vip_dialog_summary,
                            R.string.common_text_continue, {
                                LocalH5Provider.getInstance().openVip(start.presenter.context, "Vip Center", "?from=36")
                                VideoDatePresenter.callHangup(start.presenter)
                            }, {
                                VideoDatePresenter.callHangup(start.presenter)
                            }).show()
                } else {
                    VideoDatePresenter.callHangup(start.presenter)
                }
            }, {
                // Skipped if no view is attached when the first frame arrives.
                start.presenter.attachedView?.onRemoteFirstFrame()
            })
        // Stored so a later start can destroy this view too.
        start.presenter.videoView = fakeVideoView
        view.onBindRemoveView(fakeVideoView)
        view.onVoiceStatus(status)
        view.onCallConnected()
        VideoDatePresenter.callMonitorVoiceStatus(start.presenter)
    }
}
