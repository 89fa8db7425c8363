/*
 * Builds and manages a dialog where the user picks seated room members to include in an adventure
 * game, then starts that game. Room seats are turned into a shared cache of SeatFocusItem, and
 * every read or write of it is locked on the cache itself. Clicking, choosing all and refreshing
 * each re-read the game config and push the selected count and the all-selected flag to the view
 * on ExecPresenter.main. While the view is attached, seat update events rebuild the list and keep
 * earlier selections.
 */
package vchat.faceme.message.room.game.adventure

import android.os.SystemClock
import com.kevin.core.http.net.exception.RestException
import com.kevin.core.utils.LogUtil
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.event.RoomSeatUpdateEvent
import vchat.common.greendao.user.UserBase
import vchat.common.manager.LocalH5Provider
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.voice.RoomGameConfig
import vchat.common.voice.manager.RoomManager
import vchat.faceme.message.room.game.adventure.AdventureGameContract.SeatFocusItem
import kotlin.math.abs
import kotlin.math.min

class AdventureGamePresenter : AdventureGameContract.Presenter() {

    companion object {
        /**
         * Preference key recording that the rules have already been shown once.
         */
        private const val KEY_OF_SP = "open_adventure_dialog"
    }

    /**
     * The list the view receives through onListGet; it is replaced in place on reload, so the view
     * keeps the same list object.
     */
    private val cache: ArrayList<SeatFocusItem> = arrayListOf()
    /**
     * Filled by each getGame call and stays null until the first one succeeds.
     */
    private var curGameConfig: RoomGameConfig? = null

    override fun attachView(mView: AdventureGameContract.View?) {
        super.attachView(mView)
        // EventBus throws if the same object is registered twice, so each attachView needs a
        // matching detachView.
        EventBus.getDefault().register(this)
    }

    override fun detachView() {
        super.detachView()
        EventBus.getDefault().unregister(this)
    }

    private fun getGame(): RoomGameConfig {
        val config = RoomManager.getInstance().currentRoom.getGameConfig()
        curGameConfig = config
        return config
    }

    /**
     * An empty cache counts as all selected.
     */
    private fun allFocus(): Boolean {
        synchronized(cache) {
            cache.forEach {
                if (!it.focus) {
                    return false
                }
            }
            return true
        }
    }

    private fun getCount(): Int {
        var result = 0
        synchronized(cache) {
            cache.forEach {
                if (it.focus) {
                    result = result.inc()
                }
            }
        }
        return result;
    }

    /**
     * Only start passes init as true. When allFocus is true, every listed user is selected.
     * Otherwise selections carry over by user id: if users 5 and 7 were selected and an update
     * leaves 7 and adds 9, then 7 stays selected and 9 does not.
     */
    private fun reload(init: Boolean, allFocus: Boolean = false) {
        execUntilEnd(!init && curGameConfig == null, errorListener) {
            val startTime = SystemClock.elapsedRealtime()
            val roomInfo = RoomManager.getInstance().currentRoom
            val listDataResult = arrayListOf<SeatFocusItem>()
            if (allFocus) {
                roomInfo.seats.forEach { info ->
                    val user = info.user
                    // Skips empty seats, non-positive ids and the id equal to it.userId.
                    if (user != null && user.userId > 0 && user.userId != it.userId) {
                        LogUtil.i("devuser", user.toString())
                        listDataResult.add(SeatFocusItem(user, info.seatId, allFocus))
                    }
                }
            } else {
                // Takes a snapshot of the selected ids under the lock before the seat list is
                // rebuilt.
                val tempComp = hashSetOf<Long>()
                synchronized(cache) {
                    cache.forEach {
                        if (it.focus) {
                            tempComp.add(it.user.userId)
                        }
                    }
                }
                roomInfo.seats.forEach { info ->
                    val user = info.user
                    if (user != null && user.userId > 0 && user.userId != it.userId) {
                        LogUtil.i("devuser", user.toString())
                        listDataResult.add(
                            SeatFocusItem(
                                user,
                                info.seatId,
                                tempComp.contains(user.userId)
                            )
                        )
                    }
                }
            }

            // The whole list is swapped under one lock, so other blocks never see a half-built
            // list.
            synchronized(cache) {
                cache.clear()
                cache.addAll(listDataResult)
            }

            // On the initial load, wait until at least 300 ms have passed since the start
            val s = {
                if (init) {
                    // If building took 120 ms, tempTime is -180 and the thread sleeps 180 ms. At
                    // 350 ms there is no sleep, and the sleep never exceeds 300 ms.
                    val tempTime = abs(SystemClock.elapsedRealtime() - startTime) - 300

                    if (tempTime < 0) {
                        Thread.sleep(min(300L, -tempTime))
                    }
                }
            }
            val count = getCount()
            // The rules are shown only the first time the dialog is opened
            val firstTime = !it.spUtils.getBoolean(KEY_OF_SP, false)
            if (firstTime) {
                it.spUtils.put(KEY_OF_SP, true)
            }
            try {
                val config = getGame()
                s.invoke()
                withContext(ExecPresenter.main) {
                    mView?.onListGet(cache)
                    mView?.onGameUpdate(config.adventure, count)
                    mView?.onAllFocusChange(count == cache.size)
                    if (firstTime) {
                        mView?.onShowRule(config.adventure)
                    }
                }
            } catch (e: Exception) {
                s.invoke()
                withContext(ExecPresenter.main) {
                    mView?.onListGet(cache)
                    mView?.onAllFocusChange(count == cache.size)
                }
                throw e
            }
        }
    }

    /**
     * The first load selects every seated user, while seat events reload with allFocus false.
     */
    override fun start(init: Boolean) {
        reload(init, true)
    }

    override fun click(item: SeatFocusItem) {
        execUntilEnd(curGameConfig == null, errorListener) {
            val config = getGame()

            // Flips the item passed in. getCount reads the cache, so the new count reflects this
            // change only when the item is a cache element.
            item.focus = !item.focus

            val count = getCount()
            withContext(ExecPresenter.main) {
                mView?.onListUpdate()
                mView?.onGameUpdate(config.adventure, count)
                mView?.onAllFocusChange(count == cache.size)
            }
        }
    }

    override fun chooseAll() {
        execUntilEnd(curGameConfig == null, errorListener) {
            val config = getGame()

            // Clears every selection if all are selected and otherwise selects all. With 2 of 3
            // selected, all 3 become selected.
            val toDo = !allFocus()
            synchronized(cache) {
                cache.forEach {
                    it.focus = toDo
                }
            }
            val count = getCount()
            withContext(ExecPresenter.main) {
                mView?.onListUpdate()
                mView?.onGameUpdate(config.adventure, count)
                mView?.onAllFocusChange(count == cache.size)
            }
        }
    }

    override fun refresh() {
        execUntilEnd(curGameConfig == null, errorListener) {
            val config = getGame()

            // Changes the question held on the config's adventure object. The selection count is
            // sent again unchanged.
            config.adventure.drawRandomQuestion()

            val count = getCount()
            withContext(ExecPresenter.main) {
                mView?.onGameUpdate(config.adventure, count)
                mView?.onAllFocusChange(count == cache.size)
            }
        }
    }

    override fun startGame() {
        execUntilEnd(true) {
            val config = getGame()
            val a2bs = arrayListOf<Pair<UserBase, Int>>()
            synchronized(cache) {
                cache.forEach {
                    if (it.focus) {
                        a2bs.add(it.user to it.seatId)
                    }
                }
            }
            try {
                // Ends quietly with no view callback when there is no current room or the start
                // returns null.
                val room = RoomManager.getInstance().currentRoom ?: return@execUntilEnd
                val result =
                    room.startAdventure(it, config.adventure, a2bs) ?: return@execUntilEnd
                withContext(ExecPresenter.main) {
                    mView?.onSucc(result)
                }
            } catch (e: RestException) {
                // Code 8024 opens the recharge dialog, and the exception is still rethrown.
                if (e.code == 8024) {
                    LocalH5Provider.getInstance()
                        .showRechargeDialog(getContext(), "", "?from=18")
                }
                throw e
            }
        }
    }

    /**
     * Forwards the mapped error from failed blocks to the view's onFail.
     */
    private val errorListener = object : ExecPresenter.CoroutineScopeExcetionListener {
        override fun onGetValueError(source: Exception, error: LocaleException) {
            mView?.onFail(error)
        }
    }

    /**
     * Runs on the main thread. reload(false) keeps the current selections instead of selecting
     * everyone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun seatUpdateEvent(event: RoomSeatUpdateEvent?) {
        reload(false)
    }
}
