/*
 * Pairs a foreground presenter with a view that shows a user's free chance check; the presenter
 * adds nothing of its own.
 */
package vchat.common.presenter

import vchat.common.entity.FreeChanceCheck
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface UserFreeChanceContract {

    abstract class Presenter : ForegroundPresenter<View>() {

    }

    interface View : ForegroundView {
        fun showFreeChance(freeChance: FreeChanceCheck?)
    }
}
