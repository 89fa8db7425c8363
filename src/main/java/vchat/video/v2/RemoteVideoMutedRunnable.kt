/*
 * Tells the presenter's view, if attached, to run onFreeCall.
 */
package vchat.video.v2

class RemoteVideoMutedRunnable(private val handler: RtcEventHandler) : Runnable {
    override fun run() {
        handler.presenter.view?.onFreeCall()
    }
}
