/*
 * Joins a wheel game, and asks the user to confirm first unless the caller passes firstTime or the
 * user has turned the tip off.
 */
package vchat.faceme.message.room.game.heart

import kotlinx.coroutines.withContext
import vchat.common.entity.WheelGame
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.StorageContext
import vchat.common.voice.manager.WheelGameConfig
import vchat.common.voice.manager.WheelGameManager

suspend fun HeartDrawPresenter.runJoinGame(
    firstTime: Boolean,
    wheelGame: WheelGame,
    wheelGameConfig: WheelGameConfig,
    storage: StorageContext
) {
    if (firstTime) {
        WheelGameManager.getInstance().joinGame(wheelGame.gameId)
        return
    }

    // Defaults to true, so the tip dialog appears until the user opts out.
    val firstTime1 = storage.spUtils.getBoolean("heart_draw_tip_confirm", true)
    if (!firstTime1) {
        WheelGameManager.getInstance().joinGame(wheelGame.gameId)
        return
    }

    withContext(ExecPresenter.mainDispatcher) {
        uiModel.tipDialog.show()
        uiModel.tipDialog.setData(wheelGameConfig.spinSpeed) { confirmNotice, noLongNotice ->
            if (confirmNotice) {
                joinGame(true)
            }
            // Saved whether or not the user confirmed; ticking the no-longer-notice option stores
            // false, so later calls join without asking.
            storage.spUtils.put("heart_draw_tip_confirm", !noLongNotice)
        }
    }
}
