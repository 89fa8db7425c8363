/*
 * Declares the MVP contract for the diamond recharge dialog: a view that shows products with their
 * pay channels, a load error or VIP info, and the base class its presenter extends.
 */
package vchat.common.widget.dialog.recharge

import vchat.common.entity.PayChannelBean
import vchat.common.entity.ProductListResponse
import vchat.common.manager.VipManager
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * 钻石充值
 */
interface RechargeDiamondsDialogContract {

    interface View : ForegroundView {
        fun showProductsAndChannels(products: ProductListResponse?, channelList: List<PayChannelBean.Channel_list>?)
        fun showLoadError()
        fun onGetVipInfo(vipInfo: VipManager.VipInfo?)
    }

    abstract class Presenter : ForegroundPresenter<View>()
}
