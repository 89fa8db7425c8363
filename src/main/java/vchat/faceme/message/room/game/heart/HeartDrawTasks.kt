package vchat.faceme.message.room.game.heart

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withContext
import vchat.common.entity.WheelGame
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.StorageContext
import vchat.common.voice.manager.RoomManager
import vchat.common.voice.manager.WheelGameConfig
import vchat.common.voice.manager.WheelGameManager

/**
 * The steps HeartDrawPresenter runs: the work behind each of its calls (run on the presenter's
 * worker, dialogs touched on the main thread) and the dialogs of its UiModel.
 */

/** The game and settings a guide check was started for, with the presenter showing them. */
class CheckShowGuideLambda(val presenter: HeartDrawPresenter, val game: WheelGame, val config: WheelGameConfig)

internal fun checkShowGuideTask(
    presenter: HeartDrawPresenter,
    game: WheelGame,
    config: WheelGameConfig
): suspend CoroutineScope.(StorageContext) -> Unit = { storage ->
    presenter.runCheckShowGuide(storage)
}

/** The first time: the creator of the game shown gets the rules, the others the cost of joining. */
internal fun HeartDrawPresenter.showGuide(storage: StorageContext) {
    val game = WheelGameManager.getInstance().game ?: return
    val config = WheelGameManager.getInstance().config ?: return
    CheckShowGuideAction(CheckShowGuideLambda(this, game, config), storage).run()
}

/** The creator ends the game; the room learns it through the cleared game. */
internal fun HeartDrawPresenter.endGameTask(game: WheelGame): suspend CoroutineScope.(StorageContext) -> Unit = {
    runEndGame(game)
    withContext(ExecPresenter.mainDispatcher) { releaseViews() }
}

/** Joining, then the game as the server now has it, with the player among its members. */
internal fun joinGameTask(
    presenter: HeartDrawPresenter,
    confirmed: Boolean,
    game: WheelGame,
    config: WheelGameConfig
): suspend CoroutineScope.(StorageContext) -> Unit = { storage ->
    presenter.runJoinGame(confirmed, game, config, storage)
    presenter.refreshGame()
}

internal fun onGameStartTask(
    presenter: HeartDrawPresenter,
    game: WheelGame,
    config: WheelGameConfig
): suspend CoroutineScope.(StorageContext) -> Unit = {
    presenter.runOnGameStart(game, config, this)
}

/** The creator starts the draw; the fetched game then runs its rounds (WheelGameManager). */
internal fun HeartDrawPresenter.startGameTask(game: WheelGame): suspend CoroutineScope.(StorageContext) -> Unit = { storage ->
    startGameCoroutine(this, storage, game)
    refreshGame()
}

/** Fetches the room's game again and shows it in the open dialog. */
internal suspend fun HeartDrawPresenter.refreshGame() {
    val room = RoomManager.getInstance().currentRoom ?: return
    WheelGameManager.getInstance().fetchGame(room.roomId)
    withContext(ExecPresenter.mainDispatcher) { updateViews() }
}

internal fun HeartDrawPresenter.RoundScript.roundStartTask(data: HeartDrawPresenter.RoundScriptData) {
    RoundScriptSetupDialog(this).run()
}

internal fun HeartDrawPresenter.RoundScript.roundEndTask(data: HeartDrawPresenter.RoundScriptData) {
    RoundScriptSnap(this).run()
}

internal fun HeartDrawPresenter.ResultScript.resultStartTask(data: HeartDrawPresenter.ResultScriptData) {
    ResultScriptShowResult(this).run()
}

internal fun HeartDrawPresenter.ResultScript.resultEndTask(data: HeartDrawPresenter.ResultScriptData) {
    ResultScriptDismissResult(this).run()
}

internal suspend fun HeartDrawPresenter.ResultScript.resultTask(data: HeartDrawPresenter.ResultScriptData, delayMillis: Long) {
    ResultScriptDelayedSequence(this, delayMillis).run()
}

internal fun resultDismissListener(result: Deferred<*>) = ResultScriptDismissListener(result)

internal fun createTipDialog(context: Context) = UiModelTipDialogFactory(context)()

internal fun createGameDialog(context: Context) = UiModelGameDialogFactory(context)()

internal fun createResultDialog(context: Context) = UiModelResultDialogFactory(context)()
