/*
 * Defines the block-list contract: the presenter removes a user or loads the list, and the view
 * receives each resulting user list.
 */
package vchat.contacts.block

import vchat.common.greendao.user.UserBase
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface BlockContract {

    abstract class Presenter : ForegroundPresenter<View>() {

        abstract fun remove(userId: Long)

        abstract fun loadList()
    }

    interface View : ForegroundView {

        fun onListGet(list : List<UserBase>)
    }

}
