/*
 * Runs a draw game's dialogs and timed playback from the game and config held by the
 * WheelGameManager singleton. onDataGet sends status 1 to the choose dialog and statuses 2 and 3
 * to a start task. That task's job is kept in lastJob so that a later status change or abort can
 * cancel it. date2Scrips turns the game's kick order into a time line of round scripts followed by
 * one result script, each bounded by server-time from/to values. findScript picks the first script
 * that hasn't run and hasn't expired. Scripts wait on server time and switch to the main
 * dispatcher for their UI steps.
 */
package vchat.faceme.message.room.game.heart

import android.content.Context
import com.kevin.core.http.net.ServerTimeManager
import com.kevin.core.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import vchat.common.analytics.Analytics
import vchat.common.entity.WheelGame
import vchat.common.greendao.user.UserBase
import vchat.common.manager.LocalH5Provider
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.common.mvp.LocaleException
import vchat.common.voice.manager.WheelGameConfig
import vchat.common.voice.manager.WheelGameManager
import vchat.common.widget.CommonToast
import vchat.faceme.message.R

class HeartDrawPresenter : ForegroundPresenter<ForegroundView>() {

    /**
     * Job from onGameStart; onGameChoose, the next onGameStart and abort each cancel it first, so
     * at most one start task is kept here.
     */
    private var lastJob: Job? = null

    private fun checkShowGuide(
        config: WheelGameConfig,
        game: WheelGame
    ) {
        LogUtil.d("jdoe", "")
        execUntilEnd(false, coroutine = checkShowGuideTask(this, game, config))
    }

    /**
     * True when any entry carries the signed-in user's id; it sets the dialog's joined status and
     * stops joinGame from joining twice.
     */
    private fun <T : UserBase> contentsMe(users: Iterable<T?>): Boolean {
        val userId = UserManager.getInstance().userInfo.userId
        return users.any {
            it?.userId == userId
        }
    }

    /**
     * Times are in milliseconds, and game.startTime is multiplied by 1000. Each round ends at from
     * + elapsedTime + prize×1000 + playerCount×1000. E.g. startTime 100, elapsedTime 2000, prize
     * 5, playerCount 3 gives a first round of 100000 to 110000 and a second of 110000 to 120000.
     * The result script then runs from the last round's end for countdownMillis.
     */
    internal fun date2Scrips(config: WheelGameConfig, game: WheelGame): List<IScript> {
        val result = ArrayList<IScript>()
        // Working list of players still in; it loses one player per round.
        val users = ArrayList<UserBase>().also {
            it.addAll(game.membersList)
        }
        // one round script per kicked member, followed by the winner's result script
        var lastTime = game.startTime * 1000L
        // kickList order sets round order; each id must match a player still in the list, or the
        // !! throws.
        repeat(game.kickList.size) {
            // Each round gets a copy of the players taken before that round's removal, so later
            // removals don't change it.
            val roundScriptData = RoundScriptData(
                startTime = lastTime,
                delay = config.elapsedTime,
                textTime = config.playerCount * 1000L,
                animationTime = config.prize * 1000L,
                users = ArrayList(users),
                who = users.find { user ->
                    user.userId == game.kickList[it]
                }!!,
                max = game.membersList.size,
                cost = config.spinSpeed,
                circle = config.maxRounds
            )
            // The next round starts exactly where this one ends.
            lastTime = roundScriptData.to
            removeOne(users, game.kickList[it])
            result.add(RoundScript(roundScriptData, uiModel))
        }
        LogUtil.d("jdoe", config.countdownMillis.toString())
        // winUserId must be among the players left after every kick, or the !! throws. The cost is
        // spinSpeed times the full member count.
        val resultScrip = ResultScriptData(
            from = lastTime,
            to = lastTime + config.countdownMillis,
            who = users.find { user ->
                user.userId == game.winUserId
            }!!,
            cost = game.membersList.size * config.spinSpeed
        )
        result.add(ResultScript(resultScrip, uiModel))
        return result
    }

    private fun endGame() {
        val game = WheelGameManager.getInstance().game
        val config = WheelGameManager.getInstance().config
        LogUtil.d("jdoe", "$game$config")
        if (game != null && config != null) {
            execUntilEnd(true, coroutine = endGameTask(game))
        }
    }

    /**
     * Returns the first script that is neither started nor past its end time, so rounds whose
     * window already passed are skipped. Returns null when all are done or the list is empty.
     */
    internal fun findScript(scrip: List<IScript>): IScript? {
        scrip.forEach {
            if (it.isScripFinish().not()) {
                LogUtil.d("jdoe", "find one ${it::class.java.simpleName}")
                return it
            }
        }
        return null
    }

    /**
     * Does nothing when game or config is missing or the user is already a member. An error with
     * code 6000 also opens the recharge dialog.
     */
    internal fun joinGame(action: Boolean) {
        val game = WheelGameManager.getInstance().game
        val config = WheelGameManager.getInstance().config
        LogUtil.d("jdoe", "$game$config")
        if (game != null && config != null) {
            val members = game.membersList
            if (contentsMe(members)) {
                return
            }
            execUntilEnd(true, exceptionListener = object :
                ExecPresenter.DefaultCoroutineScopeExcetionListener() {
                override fun onGetValueError(source: Exception, error: LocaleException) {
                    super.onGetValueError(source, error)
                    if (error.code == 6000) {
                        LocalH5Provider.getInstance()
                            .showRechargeDialog(this@HeartDrawPresenter.context, "", "?from=32")
                    }
                }
            }, coroutine = joinGameTask(this, action, game, config))
        }
    }

    private fun onGameChoose(config: WheelGameConfig, game: WheelGame) {
        LogUtil.d("jdoe", "")
        // Stops any task left from a started game before the choose dialog is set up.
        lastJob?.cancel()
        uiModel.resultDialog.dismiss()
        uiModel.gameDialog.apply {
            updateDialog(this, config, game)
            // The flag is whether the signed-in user created the game.
            showBtn(game.createId == UserManager.getInstance().userInfo.userId)
            setLisenters({
                startGame()
            }, {
                endGame()
            }, {
                joinGame(false)
            })
            show()
        }
        checkShowGuide(config, game)
    }

    private fun onGameStart(config: WheelGameConfig, game: WheelGame) {
        LogUtil.d("jdoe", "")
        lastJob?.cancel()
        // Any error from the start task dismisses all three dialogs.
        lastJob = exec(false, exceptionListener = object :
            ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                releaseViews()
            }
        }, coroutine = onGameStartTask(this, game, config))
    }

    /**
     * Reading each lazy dialog creates it if it was never used, and then dismisses it.
     */
    internal fun releaseViews() {
        uiModel.gameDialog.dismiss()
        uiModel.resultDialog.dismiss()
        uiModel.tipDialog.dismiss()
    }

    /**
     * Removes only the first match and leaves the loop at once, because continuing forEach after
     * remove on an ArrayList can throw ConcurrentModificationException. With no match the list is
     * returned unchanged.
     */
    private fun <T : UserBase> removeOne(users: ArrayList<T>, uid: Long): ArrayList<T> {
        run exit@{
            users.forEach {
                if (it.userId == uid) {
                    users.remove(it)
                    return@exit
                }
            }
        }
        return users
    }

    private fun startGame() {
        val game = WheelGameManager.getInstance().game
        val config = WheelGameManager.getInstance().config
        LogUtil.d("jdoe", "$game$config")
        if (game != null && config != null) {
            Analytics.instance.trackClick("607")
            // Fewer than two members only shows a toast and starts nothing.
            if (game.membersList.size < 2) {
                CommonToast.showShortToast(R.string.heart_draw_game_start_not_engouh)
            } else {
                execUntilEnd(true, coroutine = startGameTask(game))
            }
        }
    }

    private fun updateDialog(
        dialog: HeartDrawChooseDialog,
        config: WheelGameConfig,
        game: WheelGame
    ) {
        val members = game.membersList
        // The dialog is filled only while status is 1; other statuses leave it as it was.
        if (game.status == 1) {
            val users = ArrayList<UserBase?>()
            users.addAll(members)
            // Pads the list with nulls up to stopIndex slots. E.g. stopIndex 6 with 4 members adds
            // 2 empty slots; nothing is added once the member count reaches stopIndex.
            val s = config.stopIndex - users.size
            if (s > 0) {
                repeat(s) {
                    users.add(null)
                }
            }
            dialog.setStatus(contentsMe(members))
            dialog.setData(users)
            dialog.setCount(members.size, config.stopIndex)
            // An empty game shows one spinSpeed instead of 0.
            if (members.isEmpty()) {
                dialog.setCost(config.spinSpeed)
            } else {
                dialog.setCost(config.spinSpeed * members.size)
            }
            dialog.showCost()
            dialog.setTitleTx(R.string.heart_draw_game_dialog_title_pre)
        }
    }

    /**
     * Cancels the start task and hides every dialog.
     */
    fun abort() {
        LogUtil.d("jdoe", "")
        lastJob?.cancel()
        releaseViews()
    }

    override fun detachView() {
        super.detachView()
        releaseViews()
    }

    fun onDataGet() {
        try {
            val game = WheelGameManager.getInstance().game
            val config = WheelGameManager.getInstance().config
            LogUtil.d("jdoe", "$game$config")
            if (game != null && config != null) {
                // Statuses other than 1, 2 and 3 do nothing.
                when (game.status) {
                    1 -> {
                        onGameChoose(config, game)
                    }
                    2, 3 -> {
                        onGameStart(config, game)
                    }
                }
            }
        } catch (ex: Exception) {
            LogUtil.e("jdoe", "", ex)
            // Logs the error, then rethrows it so the caller still sees the failure.
            throw ex
        }
    }

    /**
     * Refreshes the choose dialog's contents without showing it or changing its listeners.
     */
    fun updateViews() {
        val game = WheelGameManager.getInstance().game
        val config = WheelGameManager.getInstance().config
        LogUtil.d("jdoe", "$config$game")
        if (config != null && game != null) {
            updateDialog(uiModel.gameDialog, config, game)
        }
    }

    internal interface IScript {
        suspend fun onScriptStart(c: CoroutineScope)

        fun isScripFinish(): Boolean
    }

    /**
     * Time window in server-time milliseconds that the scripts measure against.
     */
    internal open class ScriptData(
        val from: Long,
        val to: Long
    )

    /**
     * The end is start + delay + animationTime + textTime; textTime is used only for that sum and
     * is not kept.
     */
    internal class RoundScriptData(
        startTime: Long,
        val delay: Long,
        val animationTime: Long,
        textTime: Long,
        val users: List<UserBase>,
        val who: UserBase,
        val max: Int,
        val cost: Int,
        val circle: Int
    ) : ScriptData(startTime, startTime + delay + animationTime + textTime)

    internal open class AbsScript(protected val task: ScriptData, val model: UiModel) :
        IScript {

        /**
         * Set on start, so findScript never returns the same script twice even while its window is
         * still open.
         */
        private var showed = false

        /**
         * Milliseconds from now to from by server time, clamped to 0 once from has passed.
         */
        protected val delay2Start: Long
            get() {
                val now = ServerTimeManager.getInstance().serverTime
                return if (now < task.from) {
                    task.from - now
                } else {
                    0L
                }
            }

        protected val delay2EndTime: Long
            get() {
                val now = ServerTimeManager.getInstance().serverTime
                return if (now < task.to) {
                    task.to - now
                } else {
                    0
                }
            }

        override suspend fun onScriptStart(c: CoroutineScope) {
            showed = true
        }

        /**
         * Finished once started or once server time reaches to.
         */
        override fun isScripFinish(): Boolean {
            if (showed) {
                return true
            }
            return if (ServerTimeManager.getInstance().serverTime >= task.to) {
                true
            } else {
                false
            }
        }
    }

    internal class ResultScriptData(
        from: Long,
        to: Long,
        val who: UserBase,
        val cost: Int
    ) : ScriptData(from, to)

    internal class ResultScript(
        val data: ResultScriptData,
        model: UiModel
    ) : AbsScript(data, model) {
        override suspend fun onScriptStart(c: CoroutineScope) {
            super.onScriptStart(c)
            // Settles the game before waiting for the start time.
            WheelGameManager.getInstance().settleGame()
            val delay2Start = delay2Start
            if (delay2Start > 0) {
                delay(delay2Start)
            }
            withContext(ExecPresenter.mainDispatcher) { resultStartTask(data) }
            val delay2EndTime = delay2EndTime
            LogUtil.d("jdoe", "$delay2EndTime")
            // If the window is already over, the result's end step runs at once. Otherwise
            // resultTask runs as a child of c with the remaining time, and its Deferred goes to
            // the result dialog's dismiss listener.
            if (delay2EndTime <= 0L) {
                withContext(ExecPresenter.mainDispatcher) {
                    resultEndTask(data)
                }
            } else {
                val async = c.async { resultTask(data, delay2EndTime) }
                model.resultDialog.setOnDismissListener(resultDismissListener(async))
                try {
                    // Any exception from the await, cancellation included, is logged and
                    // swallowed, so onScriptStart returns normally.
                    async.await()
                } catch (ex: Exception) {
                    LogUtil.d("jdoe", "强行取消")
                }
            }
        }
    }

    internal class RoundScript(val data: RoundScriptData, model: UiModel) :
        AbsScript(data, model) {
        override suspend fun onScriptStart(c: CoroutineScope) {
            super.onScriptStart(c)
            // Waits for from, runs the start UI step, waits data.delay and runs the end UI step.
            var delay = delay2Start
            if (delay > 0) {
                delay(delay)
            }
            withContext(ExecPresenter.mainDispatcher) {
                roundStartTask(data)
            }
            delay = data.delay
            if (delay > 0) {
                delay(delay)
            }
            withContext(ExecPresenter.mainDispatcher) { roundEndTask(data) }
            // Waits out the rest of the window, about animationTime + textTime when the round
            // began on time, so the next script doesn't start early.
            delay = delay2EndTime
            if (delay > 0) {
                delay(delay)
            }
        }
    }

    /**
     * Each dialog is built from the context on first use.
     */
    internal class UiModel(context: Context) {

        val tipDialog by lazy {
            createTipDialog(context)
        }

        val gameDialog by lazy {
            createGameDialog(context)
        }

        val resultDialog by lazy {
            createResultDialog(context)
        }
    }

    /**
     * Created on first access, so the presenter's context must be set by then.
     */
    internal val uiModel by lazy {
        UiModel(context)
    }

    companion object {
        private const val KEY_OF_SP = "heart_draw_guide"
        private const val KEY_OF_SP_CONFIRM = "heart_draw_tip_confirm"
    }
}
