/*
 * Function object that creates a fresh result dialog from the stored Context each time it is
 * invoked.
 */
package vchat.faceme.message.room.game.heart

import android.content.Context

class UiModelResultDialogFactory(private val context: Context) : (() -> HeartDrawResultDialog) {
    override fun invoke(): HeartDrawResultDialog {
        return HeartDrawResultDialog(context)
    }
}
