/*
 * Fetches the current user's intimacy list with one parameterless synchronous REST call, passes it
 * to the view on success and shows a toast with the error text on failure.
 */
package vchat.faceme.message.presenter

import com.kevin.core.http.net.RestClient

import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast
import vchat.faceme.message.contract.IntimateDegreeListContract
import vchat.faceme.message.model.UserIntimateDegreeListResponse

class IntimateDegreeListPresenter : IntimateDegreeListContract.Presenter() {

    override fun getIntimateDegreeList() {

        exec(object : ExecPresenter.Exec<UserIntimateDegreeListResponse>(0) {

            override fun fetchValueSync(): UserIntimateDegreeListResponse {

                // No params are set, so the server decides whose list to return.
                return RestClient.builder()
                    .url("/matche/user/userApi/GetIntimateList")
                    .buildSync(UserIntimateDegreeListResponse::class.java)
                    .request()
            }

            override fun onGetValueSuccessful(response: UserIntimateDegreeListResponse) {
                if (mView != null) {
                    // success is always true here; the failure path never calls
                    // showIntimateDegreeList, so the view cannot get success = false from this
                    // presenter.
                    mView.showIntimateDegreeList(response.list, true)
                }
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                // The user sees the raw error message as a short toast after the parent's
                // handling.
                CommonToast.showShortToast(error.message)
            }

        })
    }
}
