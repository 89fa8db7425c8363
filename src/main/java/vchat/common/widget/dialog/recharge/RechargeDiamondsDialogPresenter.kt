/*
 * Loads products with pay channels, checks the recharge risk amounts and fetches VIP info, each
 * through exec or execUntilEnd. In each one, fetchValueSync makes the blocking request and the
 * success or error override delivers the result. The view is updated only while isViewAttached
 * holds; risk tip results go to the listener passed in.
 */
package vchat.common.widget.dialog.recharge

import com.kevin.core.http.net.RestClient
import org.json.JSONObject
import vchat.common.entity.PayChannelBean
import vchat.common.entity.ProductListResponse
import vchat.common.manager.UserManager
import vchat.common.manager.VipManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.web.WebRechargeManager

/**
 * 钻石充值
 */
class RechargeDiamondsDialogPresenter : RechargeDiamondsDialogContract.Presenter() {

    /**
     * On failure the view gets showLoadError; the second request starts only after the first
     * returns.
     */
    fun loadProducts(fromType: String?) {
        exec(object : ExecPresenter.Exec<Pair<ProductListResponse, PayChannelBean>>() {
            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                if (isViewAttached) {
                    mView.showLoadError()
                }
            }

            override fun fetchValueSync(): Pair<ProductListResponse, PayChannelBean> {
                // Both a null fromType and one that is not an integer send a null from_type.
                val int: Int? = try {
                    fromType?.toInt()
                } catch (e: Exception) {
                    null
                }
                val host1 = RestClient.builder()
                    .setUrl("/matche.paycenter/payCenterApiH5/getProductList")
                    .addParam("from_type", int)
                    .buildSync(ProductListResponse::class.java)
                    .request()
                val host = RestClient.builder()
                    .setUrl("/matche.paycenter/payCenterApiH5/getPayChannelListV2")
                    .addParam("from_type", int)
                    .buildSync(PayChannelBean::class.java)
                    .request()
                return Pair(host1, host)
            }

            // Guarded because the dialog may detach before both requests finish.
            override fun onGetValueSuccessful(pair: Pair<ProductListResponse, PayChannelBean>) {
                if (isViewAttached) {
                    mView.showProductsAndChannels(pair.first, pair.second.channel_list)
                }
            }
        })
    }

    fun rechargeRiskTip(event: WebRechargeManager.RechargeRiskTipListener) {
        exec(object : ExecPresenter.Exec<String>() {
            override fun fetchValueSync(): String {
                val params = hashMapOf<String, Any>()
                // The token and user id come from the current user at the moment the request is
                // made.
                params["token"] = UserManager.getInstance().user.token
                params["user_id"] = UserManager.getInstance().user.userId
                // The reply is kept as a raw String and parsed in onGetValueSuccessful.
                return RestClient.builder()
                    .setUrl("/matche.paycenter/payCenterApi/RechargeRiskTip")
                    .setParams(params)
                    .buildSync(String::class.java)
                    .request()
            }

            override fun onGetValueSuccessful(info: String?) {
                // Both stay 0 if data is missing; optInt also gives 0 for absent keys, so
                // {"data":{"today_recharge":500}} reports (500, 0).
                var todayRecharge = 0
                var tipThreshold = 0
                JSONObject(info).optJSONObject("data")?.apply {
                    todayRecharge = this.optInt("today_recharge")
                    tipThreshold = this.optInt("tip_threshold")
                }
                event?.onRiskTipAmounts(todayRecharge, tipThreshold)
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                // On failure the listener gets onRiskTip, with no amounts.
                event?.onRiskTip()
            }
        })
    }

    fun fetchVipInfo() {
        execUntilEnd(object : ExecPresenter.Exec<VipManager.VipInfo>(false) {
            override fun fetchValueSync(): VipManager.VipInfo? {
                return VipManager.instance.requestVipInfo()
            }

            // A null VIP info is passed straight on to onGetVipInfo.
            override fun onGetValueSuccessful(vipInfo: VipManager.VipInfo?) {
                if (isViewAttached) {
                    mView.onGetVipInfo(vipInfo)
                }
            }
        })
    }

}
