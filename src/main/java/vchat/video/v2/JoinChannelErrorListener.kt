/*
 * Extends the default coroutine error listener so that a failed value fetch also logs, shows a
 * long toast and reports failure for the given operator to the view.
 */
package vchat.video.v2

import com.kevin.core.utils.LogUtil
import vchat.common.call.CallManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast

/**
 * Exception listener applied after joining the RTC channel.
 */
class JoinChannelErrorListener(
    private val presenter: FaceVideo2Presenter,
    private val operator: CallManager.CallOperator,
) : ExecPresenter.DefaultCoroutineScopeExcetionListener() {

    override fun onGetValueError(source: Exception, error: LocaleException) {
        // The base handling runs first, before the toast and the view callback.
        super.onGetValueError(source, error)
        LogUtil.d("video_call", "发消息失败")
        CommonToast.showLongToast("连接失败，请重试！")
        presenter.view?.onCallOperator(false, operator)
    }
}
