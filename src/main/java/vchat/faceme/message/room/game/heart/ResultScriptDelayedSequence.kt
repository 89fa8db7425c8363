/*
 * Waits the given time, then dismisses the script's result dialog on the presenter's main
 * dispatcher; cancelling the coroutine during the wait skips the dismissal.
 */
package vchat.faceme.message.room.game.heart

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import vchat.common.mvp.ExecPresenter

internal class ResultScriptDelayedSequence(private val script: HeartDrawPresenter.ResultScript, private val delayMillis: Long) {
    suspend fun run() {
        delay(delayMillis)
        withContext(ExecPresenter.mainDispatcher) {
            script.model.resultDialog.dismiss()
        }
    }
}
