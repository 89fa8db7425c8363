/*
 * Sends the sign-in request and reports the reward to the view. signIn runs the request in
 * execUntilEnd, then calls onSignInSuccess on the main dispatcher; on error the default handling
 * runs and the message shows as a short toast.
 */
package vchat.faceme.presenter

import com.brinotia.deercommon.bean.base.BaseResponse
import com.kevin.core.http.net.RestClient
import kotlinx.coroutines.withContext
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast
import vchat.faceme.contract.TaskDialogContract

class TaskDialogPresenter : TaskDialogContract.Presenter() {

    override fun signIn(signDiamond: Int) {
        execUntilEnd(true, exceptionListener = object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                CommonToast.showShortToast(error.message)
            }
        }) {
            val builder = RestClient.builder()
            builder.setUrl("/matche/user/userApi/UserDoSign")
            // The response body is dropped; success reports the caller's signDiamond, not a server
            // value.
            builder.buildSync(BaseResponse::class.java).method
            withContext(ExecPresenter.getMainDispatcher()) {
                mView?.onSignInSuccess(signDiamond)
            }
        }
    }

}
