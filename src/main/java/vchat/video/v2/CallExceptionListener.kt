package vchat.video.v2

import vchat.common.call.CallManager
import vchat.common.mvp.ExecPresenter

/**
 * Failure of the call message sent after the local join: handled as JoinChannelErrorListener does
 * (toast, then the view is told the call failed).
 */
class CallExceptionListener(handler: RtcEventHandler, operator: CallManager.CallOperator) :
    ExecPresenter.CoroutineScopeExcetionListener by JoinChannelErrorListener(handler.presenter, operator)
