/*
 * Loads one page of a user's chat partners through a synchronous REST call run by exec, then hands
 * the page to the view. It marks the end of paging when a page is empty, and on failure it only
 * logs.
 */
package vchat.faceme.message.presenter

import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil

import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.faceme.message.contract.ChattedListContract
import vchat.faceme.message.model.ChattedListResponse

class ChattedListPresenter : ChattedListContract.Presenter() {

    companion object {
        private const val TAG = "ChattedListPresenter"
    }

    override fun getChattedList(userId: Long, page: Int, pageSize: Int) {

        // fetchValueSync does the blocking request; exec then routes the result to
        // onGetValueSuccessful or onGetValueError.
        exec(object : ExecPresenter.Exec<ChattedListResponse>(0) {

            override fun fetchValueSync(): ChattedListResponse {

                // The keys user_id, page and page_size must match what the userChatList endpoint
                // reads; values are passed through unchanged.
                val params = hashMapOf<String, Any>()
                params["user_id"] = userId
                params["page"] = page
                params["page_size"] = pageSize

                return RestClient.builder()
                    .url("/matche/user/userApi/userChatList")
                    .setParams(params)
                    .buildSync(ChattedListResponse::class.java)
                    .request()
            }

            // Nothing is shown when the view is already null, so a reply after the screen leaves
            // is dropped.
            override fun onGetValueSuccessful(response: ChattedListResponse) {
                if (mView != null) {
                    // An empty page means paging is over: zero items gives noMoreData = true, and
                    // a page of 20 items gives false. success keeps its default of true.
                    if (response.list.isEmpty()) {
                        mView.showChattedList(response.list, noMoreData = true)
                    } else {
                        mView.showChattedList(response.list, noMoreData = false)
                    }
                }
            }

            // The parent's error handling runs first; the view is never told of the failure here,
            // so showChattedList is not called.
            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                LogUtil.e(TAG, error.message)
            }
        })
    }

}
