package vchat.video.date

internal class VideoDatePresenterStart1InvokeSuspendLambda5(
    private val view: VideoDateContract.View,
    private val start: VideoDatePresenterStart1
) {
    fun invokeSuspend() {
        view.onGiveCoin(start.presenter.info.giveCoin)
        // Waiting timeout starts only after the coin amount is shown.
        VideoDatePresenter.callStartWaitingTimeout(start.presenter)
    }
}
