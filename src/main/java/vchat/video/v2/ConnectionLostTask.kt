package vchat.video.v2

import com.kevin.core.utils.LogUtil
import vchat.common.call.CallManager
import vchat.common.greendao.im.ImCallMessageBean
import vchat.common.widget.CommonToast
import vchat.video.R

/**
 * Runs when the RTC connection is lost: notifies the user and closes the call.
 */
class ConnectionLostTask(
    private val operator: CallManager.CallOperator,
    private val presenter: FaceVideo2Presenter,
) : Runnable {

    override fun run() {
        // callDuration is in milliseconds, so 65400 is sent as 65 seconds; with no elapsed time
        // the first argument is false.
        if (operator.isNotVideoPlay()) {
            // Send the call hang-up message.
            CallManager.getInstance().sendHangUpMessage(
                operator.callDuration > 0,
                ImCallMessageBean.HangUpType.USER_CLOSE,
                (operator.callDuration / 1000).toInt(),
            )
        }
        CommonToast.showShortToast(presenter.context.getString(R.string.connection_lost_tips))
        LogUtil.d("video_call", "链接丢失")
        // The view always gets a failed result, whether or not the hang-up message was sent.
        presenter.view?.onCallOperator(false, operator)
    }
}
