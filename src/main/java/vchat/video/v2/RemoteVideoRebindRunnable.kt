/*
 * Passes the current remote view, when present, to the view for rebinding.
 */
package vchat.video.v2

class RemoteVideoRebindRunnable(private val handler: RtcEventHandler) : Runnable {
    override fun run() {
        handler.presenter.videoChatManager.getRemoteView()?.let {
            handler.presenter.view?.onRebindRemoveView(it)
        }
    }
}
