/*
 * Closes the game and tip dialogs, then shows the result dialog and fills it with the script's who
 * and cost values.
 */
package vchat.faceme.message.room.game.heart

internal class ResultScriptShowResult(private val script: HeartDrawPresenter.ResultScript) {
    fun run() {
        script.model.gameDialog.dismiss()
        script.model.tipDialog.dismiss()
        script.model.resultDialog.show()
        script.model.resultDialog.setData(script.data.who, script.data.cost)
    }
}
