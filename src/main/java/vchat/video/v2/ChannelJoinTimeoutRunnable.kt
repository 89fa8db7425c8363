/*
 * Lazily creates and starts the presenter's CountDialogTimer, using timeOut for both arguments,
 * then sets isLocalVideoOn so RtcEventHandler stops reposting it.
 */
package vchat.video.v2

class ChannelJoinTimeoutRunnable(private val handler: RtcEventHandler, private val timeOut: Long) : Runnable {
    override fun run() {
        if (handler.presenter.countDialogTimer == null) {
            handler.presenter.countDialogTimer = CountDialogTimer(timeOut, timeOut)
        }
        handler.presenter.countDialogTimer?.start()
        handler.presenter.isLocalVideoOn=true
    }
}
