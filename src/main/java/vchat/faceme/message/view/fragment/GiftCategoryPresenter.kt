/*
 * Fetches gift lists from two server endpoints, the backpack and the tools of one category, and
 * reports them to the view. Each request is built and run with buildSync inside exec, and only
 * then is the result handed to the UI dispatcher for the view callbacks.
 */
package vchat.faceme.message.view.fragment

import com.kevin.core.http.net.RestClient
import kotlinx.coroutines.withContext
import vchat.common.entity.response.GiftToolsResponse
import vchat.common.mvp.ExecPresenter

class GiftCategoryPresenter :GiftCategoryContract.Presenter(){
    override fun getGiftPackage() {
        exec(false) {
            val gifts = RestClient.builder()
                    .setUrl("/matche/common/commonApi/GetGiftBackpacks")
                    .buildSync(GiftToolsResponse::class.java)
                    .method
            // View callbacks run on the UI dispatcher; a null or empty list goes to
            // onNoGiftPackage, anything else to the shared success callback.
            withContext(ExecPresenter.uiDispatcher) {
                if (gifts.list.isNullOrEmpty()) {
                    mView?.onNoGiftPackage()
                }else {
                    mView?.onGetGiftsSuccess(gifts.list)
                }
            }
        }
    }

    override fun getGifts(id: Int) {
        exec(false) {
            val gifts = RestClient.builder()
                    .setUrl("/matche/common/commonApi/GetGiftTools")
                    .addParam("type", id)
                    .buildSync(GiftToolsResponse::class.java)
                    .method
            withContext(ExecPresenter.uiDispatcher) {
                if (gifts.list.isNullOrEmpty()) {
                    mView?.onNoGifts()
                }else {
                    mView?.onGetGiftsSuccess(gifts.list)
                }
            }
        }
    }

}
