/*
 * Closes the script's result dialog at once, with no delay or dispatcher switch.
 */
package vchat.faceme.message.room.game.heart

internal class ResultScriptDismissResult(private val script: HeartDrawPresenter.ResultScript) {
    fun run() {
        script.model.resultDialog.dismiss()
    }
}
