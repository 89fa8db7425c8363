/*
 * Shows the result of a heart draw in a dialog: one user's avatar, a line of text naming that user
 * and a win amount, and an OK button that closes it.
 */
package vchat.faceme.message.room.game.heart

import android.content.Context
import android.widget.TextView
import com.kevin.core.imageloader.FaceImageView
import vchat.common.greendao.user.UserBase
import vchat.common.manager.ConfigManager
import vchat.common.widget.dialog.BaseDialog
import vchat.faceme.message.R

class HeartDrawResultDialog(context: Context) : BaseDialog(context) {
    init {
        setContentView(R.layout.heart_draw_result_dialog)
        findViewById<TextView>(R.id.ok).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.title).typeface = ConfigManager.getInstance().typeface
    }

    fun count(sec: Int) {

    }

    fun setData(user: UserBase, win: Int) {
        findViewById<FaceImageView>(R.id.face_image_view).setImageUrl(user.thumbnailAvatar)
        // The format string receives the remark name first and the integer win second, so its
        // placeholders must take them in that order.
        findViewById<TextView>(R.id.des).text = context.getString(R.string.heart_draw_result_dialog_win, user.showRemarkName, win)
    }
}
