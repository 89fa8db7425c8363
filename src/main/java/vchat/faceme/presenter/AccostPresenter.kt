/*
 * Sends one-tap greetings to a list of users. The user IDs are first logged as an analytics click
 * event. They are then posted to the server on the presenter's coroutine, and the view is told of
 * success on the UI dispatcher. The error listener shows the failure message as a short toast.
 */
package vchat.faceme.presenter

import com.google.gson.JsonArray
import com.brinotia.deercommon.bean.base.BaseResponse
import com.kevin.core.http.net.RestClient

import java.util.ArrayList

import kotlinx.coroutines.withContext

import vchat.common.analytics.Analytics
import vchat.common.greendao.user.UserBase
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast
import vchat.faceme.contract.AccostDialogContract

class AccostPresenter : AccostDialogContract.Presenter() {
    override fun submit(users: ArrayList<UserBase>) {
        // The IDs go two ways: a comma-joined string for analytics, with a trailing comma (IDs 7
        // and 9 give "7,9,"), and a JSON array for the request.
        val sb = StringBuilder()
        val array = JsonArray()
        users.forEach {
            array.add(it.userId)
            sb.append(it.userId.toString()).append(",")
        }
        Analytics.instance.trackClick("TodayDestiny_accost", mapOf("target_id" to sb.toString()))

        exec(object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                CommonToast.showShortToast(error.message)
            }
        }) {
            // This request is blocking, so it runs inside exec. Its response body is not
            // inspected.
            RestClient.builder()
                    .setUrl("/matche/user/userApi/OneKeyAccost")
                    .addParam("mcn_ids", array)
                    .buildSync(BaseResponse::class.java).execute()
            // The callback is moved to the UI thread, and a null mView, such as after the view
            // detaches, is skipped.
            withContext(uiDispatcher()) {
                mView?.onSubmitSuccess()
            }
        }
    }
}
