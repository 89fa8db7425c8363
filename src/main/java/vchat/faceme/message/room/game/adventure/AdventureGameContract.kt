/*
 * Defines the view and presenter contract for a selectable list of seated users. The presenter
 * takes the start, refresh, per-item click, choose-all and start-game actions. It answers through
 * the view with the list, list changes, the all-selected state, the config with a count, rule
 * display, success or failure.
 */
package vchat.faceme.message.room.game.adventure

import vchat.common.greendao.user.UserBase
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.common.mvp.LocaleException
import vchat.common.voice.Adventure
import vchat.common.voice.RoomGameConfig

interface AdventureGameContract {

    /**
     * Only focus is mutable, so an item's selection can be toggled in place while its user and
     * seatId stay fixed.
     */
    data class SeatFocusItem(val user: UserBase, val seatId: Int, var focus: Boolean)

    interface View : ForegroundView {
        fun onListUpdate()
        fun onListGet(list: List<SeatFocusItem>)
        fun onFail(e: LocaleException)
        fun onShowRule(gameConfig: RoomGameConfig.AdventureConfig)
        fun onAllFocusChange(allFocus: Boolean)
        fun onGameUpdate(gameConfig: RoomGameConfig.AdventureConfig, count: Int)
        fun onSucc(adventure: Adventure)
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun start(init: Boolean)
        abstract fun refresh()
        abstract fun click(item: SeatFocusItem)
        abstract fun startGame()
        abstract fun chooseAll()
    }
}
