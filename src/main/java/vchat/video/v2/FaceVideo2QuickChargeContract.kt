package vchat.video.v2

import vchat.common.entity.ProductInfo
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * Contract of the in-call quick-charge dialog: the presenter loads the products, the dialog shows
 * them or closes.
 */
class FaceVideo2QuickChargeContract {

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun loadProducts()
    }

    interface View : ForegroundView {
        fun showProducts(list: List<ProductInfo>, diamonds: Long)

        fun closeDialog()
    }
}
