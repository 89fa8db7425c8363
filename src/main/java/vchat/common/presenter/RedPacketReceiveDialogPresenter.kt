/*
 * Claims a task reward by sending the task id and task type to the reward endpoint, then tells the
 * view the packet was received. The view gets that same callback on failure too, right after a
 * short toast shows the error message, so it hears of the end of the request either way.
 */
package vchat.common.presenter

import com.brinotia.deercommon.bean.base.BaseResponse
import com.kevin.core.http.net.RestClient
import kotlinx.coroutines.withContext
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.mvp.RedPacketReceiveDialogContract
import vchat.common.widget.CommonToast

class RedPacketReceiveDialogPresenter : RedPacketReceiveDialogContract.Presenter() {

    override fun receiveRedPacket(taskId: Int, taskType: String) {
        execUntilEnd(true, object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                CommonToast.showShortToast(error.message)
                mView?.onRedPacketReceived()
            }
        }) {
            val params: MutableMap<String, Any> = hashMapOf("task_id" to taskId, "task_type" to taskType)
            RestClient.builder()
                .url("/matche/user/userApi/taskRewardReceive")
                .params(params)
                .build(BaseResponse::class.java)
                .request()
            // The response body is ignored, and the view is called on the main dispatcher.
            withContext(ExecPresenter.mainDispatcher) { mView?.onRedPacketReceived() }
        }
    }
}
