/*
 * Waits out the given duration, then asks the view to show the remote video. Ticks do nothing.
 */
package vchat.video.v2

import android.os.CountDownTimer

internal class RemoteVideoCountDownTimer(
    private val presenter: FaceVideo2Presenter,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
    }
    override fun onFinish() {
        // Skips the view call if the presenter was detached before the timer finished.
        if (presenter.isViewAttached()) {
            presenter.view?.showRemoteVideo()
        }
    }
}
