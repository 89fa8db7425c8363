/*
 * Cancels the given wheel game through the shared WheelGameManager instance.
 */
package vchat.faceme.message.room.game.heart

import vchat.common.entity.WheelGame
import vchat.common.voice.manager.WheelGameManager

fun HeartDrawPresenter.runEndGame(wheelGame: WheelGame) {
    WheelGameManager.getInstance().cancelGame(wheelGame.gameId)
}
