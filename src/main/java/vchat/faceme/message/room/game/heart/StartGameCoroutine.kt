package vchat.faceme.message.room.game.heart

import kotlinx.coroutines.CoroutineScope
import vchat.common.entity.WheelGame
import vchat.common.mvp.StorageContext
import vchat.common.voice.manager.WheelGameManager

/**
 * Starts the given wheel game by passing its gameId straight to the single WheelGameManager
 * instance.
 */
internal fun startGameCoroutine(scope: CoroutineScope, storage: StorageContext, game: WheelGame) {

    WheelGameManager.getInstance().startGame(game.gameId)
}
