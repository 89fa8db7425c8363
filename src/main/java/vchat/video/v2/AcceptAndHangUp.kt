/*
 * Accepts the call through the shared CallManager, then hands control to the presenter's hangUp.
 */
package vchat.video.v2

import kotlinx.coroutines.withContext
import vchat.common.call.CallManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.StorageContext

/**
 * Accept the call, then continue on the main dispatcher.
 */
suspend fun acceptAndHangUp(
    presenter: FaceVideo2Presenter,
    requestMore: Boolean,
    context: StorageContext,
) {
    CallManager.getInstance().acceptCall()
    // hangUp runs on the main dispatcher whatever acceptCall returns, because its result is not
    // checked here.
    withContext(ExecPresenter.mainDispatcher()) {
        presenter.hangUp(null, requestMore)
    }
}
