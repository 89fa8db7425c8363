/*
 * Sends the user's answer to an incoming match request to the server and updates the dialog.
 * Rejecting posts the match key and then hides the dialog. Accepting posts the match key, fetches
 * the other user's profile by id and shows it. Both run inside execUntilEnd and switch to the main
 * dispatcher before touching the view. When the listener reports an error, the dialog closes, and
 * accepting also shows the error message as a toast.
 */
package vchat.common.presenter

import com.brinotia.deercommon.bean.base.BaseResponse
import com.kevin.core.http.net.RestClient
import kotlinx.coroutines.withContext
import vchat.common.greendao.user.User
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast

class AccostNotifyDialogPresenter : AccostNotifyDialogContract.Presenter() {

    override fun rejectMatch(matchKey: String) {
        execUntilEnd(true, object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                mView?.hideDialog()
            }
        }) {
            RestClient.builder().apply {
                url("/matche/user/userApi/refuseRandomMatchCall")
                addParam("match_key", matchKey)
            }.buildSync(BaseResponse::class.java).execute()

            withContext(ExecPresenter.mainDispatcher()) { mView?.hideDialog() }
        }
    }

    override fun acceptMatch(matchKey: String, userId: Long) {
        execUntilEnd(true, object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                CommonToast.showShortToast(error.message)
                mView?.hideDialog()
            }
        }) {
            RestClient.builder().apply {
                url("/matche/user/userApi/acceptRandomMatchCall")
                addParam("match_key", matchKey)
            }.buildSync(BaseResponse::class.java).execute()

            // Runs only if the accept request returns without throwing, so a failed accept never
            // shows the profile.
            val user = RestClient.builder().apply {
                url("/matche/user/userApi/getOtherUserInfo")
                addParam("slave_id", userId)
            }.buildSync(User::class.java).execute()

            withContext(ExecPresenter.mainDispatcher()) { mView?.showMatchedUser(matchKey, user) }
        }
    }
}
