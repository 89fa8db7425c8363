/*
 * Sets out the contract for gift categories. The presenter loads gifts by an id or loads the gift
 * package. The view receives either the gift list or an empty signal for each kind of request.
 */
package vchat.faceme.message.view.fragment

import java.util.ArrayList

import vchat.common.entity.GiftBean
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

class GiftCategoryContract {


    abstract class Presenter : ForegroundPresenter<View>() {


        abstract fun getGifts(id: Int)


        abstract fun getGiftPackage()
    }

    interface View: ForegroundView {

        override fun onExecEnd(exec: ExecPresenter.Exec<*>?)
        override fun onExecStart(exec: ExecPresenter.Exec<*>?)

        fun onGetGiftsSuccess(gifts: ArrayList<GiftBean>)
        fun onNoGifts()
        fun onNoGiftPackage()

    }

}
