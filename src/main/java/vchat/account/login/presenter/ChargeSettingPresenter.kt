/*
 * Presenter for charge settings that talks to the pay-center endpoints. loadPriceList fetches the
 * price list, and selectPrice sends the chosen price id with the chat type. Each request is built
 * and run synchronously inside fetchValueSync on the class thread, and its result comes back
 * through the IExec callbacks. mView is null-checked, so a detached view just skips the update.
 * Failures leave the view unchanged.
 */
package vchat.account.login.presenter

import com.kevin.core.http.net.RestClient
import com.kevin.core.http.net.RestClientBuilder
import java.util.HashMap
import vchat.account.login.view.ChargeSettingContract
import vchat.common.im.bean.ImContactsBean
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.executeOnClassThread
import vchat.common.util.ParamsUtils
import vchat.common.widget.dialog.bean.McnPriceBean
import vchat.common.widget.dialog.bean.McnPriceItem

class ChargeSettingPresenter : ChargeSettingContract.Presenter() {
    override fun selectPrice(priceItem: McnPriceItem, chatType: Int) {
        executeOnClassThread(object : IExec<ImContactsBean?> {
            override fun fetchValueSync(): ImContactsBean? {
                val param = HashMap<String, Any>()
                param["price_id"] = priceItem.priceId
                param["chat_type"] = chatType
                val mcnPriceBuilder: RestClientBuilder = RestClient.oldBuilder()
                mcnPriceBuilder.url("/matche/paycenter/payCenterApi/SetMcnPrice")
                mcnPriceBuilder.params(param)
                return mcnPriceBuilder.buildSync(ImContactsBean::class.java).execute()
            }

            // The view is told about the selection whenever the request returns without error,
            // even if the response body is null.
            override fun onGetValueSuccessful(env: ImContactsBean?) {
                mView?.onPriceSelected(priceItem, chatType)
            }

            // A failed request gives no signal to the view.
            override fun onGetValueError(error: LocaleException) {

            }
        }, ChargeSettingPresenter::class.java)
    }

    override fun loadPriceList() {
        executeOnClassThread(object : IExec<McnPriceBean?> {
            override fun fetchValueSync(): McnPriceBean? {
                val priceBuilder: RestClientBuilder = RestClient.oldBuilder()
                priceBuilder.url("/matche/paycenter/payCenterApi/McnPriceList")
                ParamsUtils.passThrough(null)
                priceBuilder.params(null)
                return priceBuilder.buildSync(McnPriceBean::class.java).execute()
            }

            override fun onGetValueSuccessful(env: McnPriceBean?) {
                // A null body is not forwarded, so the view keeps whatever list it already shows.
                if (env != null) {
                    mView?.onPriceListLoaded(env)
                }
            }

            override fun onGetValueError(error: LocaleException) {

            }
        }, ChargeSettingPresenter::class.java)
    }
}
