/*
 * Accepts the call, then on the main dispatcher either reports failure to the view or goes on to
 * the presenter's hangUp, depending on the operator that acceptCall returns.
 */
package vchat.video.v2

import com.kevin.core.utils.LogUtil
import kotlinx.coroutines.withContext
import vchat.common.call.CallManager
import vchat.common.call.CallManager.CallOperator
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.StorageContext

/**
 * Answer the incoming call.
 */
suspend fun answerCall(
    presenter: FaceVideo2Presenter,
    requestMore: Boolean,
    operator: CallOperator,
    context: StorageContext,
) {
    val callOperator = CallManager.getInstance().acceptCall()
    LogUtil.d("video_call", "answer() isActive== ${callOperator?.isActive}")
    // A null or inactive result counts as failure. The view gets false together with the operator
    // passed in, since the returned one may be null.
    if (callOperator == null || !callOperator.isActive) {
        // Respond with failed call status.
        withContext(ExecPresenter.mainDispatcher()) {
            LogUtil.d("video_call", "answer() 对方已经不在了，直接挂")
            presenter.view?.onCallOperator(false, operator)
        }
    } else {
        withContext(ExecPresenter.mainDispatcher()) {
            presenter.hangUp(null, requestMore)
        }
    }
}
