/*
 * Prepares the script's game dialog for a running round and returns it, with the button hidden,
 * status cleared, and title, users and count shown.
 */
package vchat.faceme.message.room.game.heart

import vchat.faceme.message.R

internal class RoundScriptSetupDialog(private val script: HeartDrawPresenter.RoundScript) {
    fun run(): HeartDrawChooseDialog {
        val gameDialog = script.model.gameDialog
        gameDialog.showBtn(false)
        // Three no-op lambdas, so the dialog's callbacks do nothing during the round.
        gameDialog.setLisenters({}, {}, {})
        gameDialog.show()
        gameDialog.setStatus(null)
        gameDialog.setTitleTx(R.string.heart_draw_game_dialog_title_on)
        gameDialog.setData(script.data.users)
        gameDialog.setCount(script.data.users.size, script.data.max)
        // Shows cost per user times max, e.g. 10 × 5 = 50.
        gameDialog.setCost(script.data.cost * script.data.max)
        gameDialog.showCost()
        return gameDialog;
    }
}
