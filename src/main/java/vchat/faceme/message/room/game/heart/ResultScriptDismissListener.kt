/*
 * Cancels the Deferred it was given whenever the dialog it listens to is dismissed.
 */
package vchat.faceme.message.room.game.heart

import android.content.DialogInterface
import kotlinx.coroutines.Deferred

class ResultScriptDismissListener(private val res: Deferred<*>) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        res.cancel()
    }
}
