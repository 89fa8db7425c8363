/*
 * Plays the game dialog's snap step with the script's who, circle and animation time.
 */
package vchat.faceme.message.room.game.heart

internal class RoundScriptSnap(private val script: HeartDrawPresenter.RoundScript) {
    fun run() {
        script.model.gameDialog.snap(script.data.who, script.data.circle, script.data.animationTime)
    }
}
