/*
 * Asks the user to confirm spending cost on a heart draw, with a checkbox row that starts selected
 * each time setData runs. The buttons do nothing until setData wires them. OK and Cancel both pass
 * the callback whether the user confirmed and the checkbox's state at that moment, then dismiss.
 * The title is set only when the formatted text contains a tab, which an icon then covers.
 */
package vchat.faceme.message.room.game.heart

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.widget.LinearLayout
import android.widget.TextView
import com.kevin.core.app.KlCore
import com.kevin.core.utils.DensityUtil
import vchat.common.widget.dialog.BaseDialog
import vchat.faceme.message.R

class HeartDrawTipsDialog(context: Context?) : BaseDialog(context) {
    init {
        setContentView(R.layout.heart_draw_tip_dialog)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Each click flips the row's selected state, and that state is what both buttons report.
        findViewById<LinearLayout>(R.id.checkbox).setOnClickListener {
            findViewById<LinearLayout>(R.id.checkbox).isSelected = !findViewById<LinearLayout>(R.id.checkbox).isSelected
        }
    }

    fun setData(cost: Int, block: (ok: Boolean, checked: Boolean) -> Unit) {
        val title = context.getString(R.string.heart_draw_game_tip_dialog_title, cost)
        val indexOf = title.indexOf('\t')
        findViewById<LinearLayout>(R.id.checkbox).isSelected = true
        // The tab must be inside the text, neither first nor last; for example "Spend\t5" gives
        // index 5, and only that one character is drawn as the icon.
        if (indexOf > 0 && indexOf < title.length - 1) {

            val spannableString = SpannableString(title)
            val drawable: Drawable = context.resources.getDrawable(R.mipmap.heart_draw_cost)
            // ImageSpan draws the drawable within its bounds, so without this square of IMAGE
            // pixels the icon would have no size.
            drawable.setBounds(0, 0, IMAGE, IMAGE)
            spannableString.setSpan(ImageSpan(drawable), indexOf, indexOf + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            findViewById<TextView>(R.id.dialog_title).text = spannableString
        }

        findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            block.invoke(true, findViewById<LinearLayout>(R.id.checkbox).isSelected)
            dismiss()
        }
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            block.invoke(false, findViewById<LinearLayout>(R.id.checkbox).isSelected)
            dismiss()
        }
    }

    companion object {
        /**
         * 20dp converted to pixels once, using the application context's density.
         */
        private val IMAGE = DensityUtil.dp2px(KlCore.getApplicationContext(), 20f)
    }
}
