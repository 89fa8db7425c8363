package vchat.video.v2

import vchat.common.call.CallManager

/**
 * Posted to the main thread when the RTC connection is lost; ConnectionLostTask does the work.
 */
class ConnectionLostRunnable(
    private val operator: CallManager.CallOperator,
    private val handler: RtcEventHandler,
) : Runnable {
    override fun run() {
        ConnectionLostTask(operator, handler.presenter).run()
    }
}
