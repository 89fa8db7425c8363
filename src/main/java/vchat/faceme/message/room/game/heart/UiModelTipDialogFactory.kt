/*
 * Function object that returns a new tips dialog built from the stored Context on each call.
 */
package vchat.faceme.message.room.game.heart

import android.content.Context

class UiModelTipDialogFactory(private val context: Context) : (() -> HeartDrawTipsDialog) {
    override fun invoke(): HeartDrawTipsDialog {
        return HeartDrawTipsDialog(context)
    }
}
