/*
 * Loads the quick-charge product list in a coroutine with a synchronous request and reads the
 * diamond balance from VipManager. It then switches to the main dispatcher to pass both to the
 * view. Errors go to the listener, which closes the dialog.
 */
package vchat.video.v2

import com.google.gson.annotations.SerializedName
import com.kevin.core.http.net.RestClient

import kotlinx.coroutines.withContext

import vchat.common.entity.ProductInfo
import vchat.common.manager.VipManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException

class FaceVideo2QuickChargePresenter: FaceVideo2QuickChargeContract.Presenter() {
    override fun loadProducts() {
        execUntilEnd(false, object: ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                // After the default error handling, the dialog is closed so it does not stay open
                // with nothing to buy.
                mView?.closeDialog()
            }
        }) {
            val data = RestClient.builder()
                    .setUrl("/matche.paycenter/payCenterApi/getProductListByIdList")
                    .buildSync(Data::class.java)
                    .request()
            // An empty list is turned into an exception, so it never reaches showProducts.
            if (data.info_list.isEmpty()) {
                throw RuntimeException() // 光显示空也无法付款，还是关闭掉
            }
            val diamond = VipManager.instance.vipInfo.diamond
            // View updates run on the main dispatcher, and the null-safe call skips the update
            // once the view has gone.
            withContext(mainDispatcher()) {
                mView?.showProducts(data.info_list, diamond)
            }
        }
    }

    /**
     * Gson maps the response's info_list field onto this wrapper.
     */
    private data class Data(
            @SerializedName("info_list")
            val info_list: List<ProductInfo>
    )
}
