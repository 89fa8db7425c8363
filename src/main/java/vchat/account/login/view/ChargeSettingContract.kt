/*
 * Pairs a view and a presenter for charge prices: the presenter loads a price list and handles a
 * choice, and each result returns through the matching view callback.
 */
package vchat.account.login.view

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.common.widget.dialog.bean.McnPriceBean
import vchat.common.widget.dialog.bean.McnPriceItem

interface ChargeSettingContract {
    interface View : ForegroundView {
        fun onPriceListLoaded(priceList: McnPriceBean)
        fun onPriceSelected(item: McnPriceItem, position: Int)
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun loadPriceList()
        abstract fun selectPrice(item: McnPriceItem, position: Int)
    }

}
