/*
 * Declares both sides of the lure dialog. The presenter pushes the product, cover users and wheel
 * into the view and asks it to pay or close, while the view forwards start, refresh, wheel and
 * close requests.
 */
package vchat.contacts.lure

import vchat.common.entity.LureCoverUsers
import vchat.common.entity.ProductInfo
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface LureDialogContract {

    interface View : ForegroundView {

        fun showProduct(product: ProductInfo)

        fun onPay()

        fun showWheel()

        fun showCoverUsers(list: List<LureCoverUsers>)

        fun onClose()
    }

    /**
     * What the lure dialog asks of its presenter.
     */
    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun start()

        abstract fun refresh()

        abstract fun switch2Wheel()

        abstract fun close()
    }
}
