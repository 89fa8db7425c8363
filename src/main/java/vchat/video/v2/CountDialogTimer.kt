package vchat.video.v2

import android.os.CountDownTimer
import org.greenrobot.eventbus.EventBus
import vchat.common.call.CloseCallActivityEvent

/**
 * Started after the local join on a call this user placed; cancelled by FaceVideo2Presenter.hangUp
 * when the call connects. If it runs out first, the call screen is asked to close.
 */
class CountDialogTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        EventBus.getDefault().post(CloseCallActivityEvent())
    }
}
