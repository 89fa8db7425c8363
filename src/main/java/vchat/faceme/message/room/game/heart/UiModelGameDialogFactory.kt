/*
 * Function object that builds a new choose dialog from the held Context on each call.
 */
package vchat.faceme.message.room.game.heart

import android.content.Context

class UiModelGameDialogFactory(private val context: Context) : (() -> HeartDrawChooseDialog) {
    override fun invoke(): HeartDrawChooseDialog {
        return HeartDrawChooseDialog(context)
    }
}
