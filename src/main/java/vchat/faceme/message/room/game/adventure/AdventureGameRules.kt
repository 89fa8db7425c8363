/*
 * Shows a modal rules dialog with one inflated row per text, each titled by its position; back
 * press and outside touches are ignored, so only the ok button closes it.
 */
package vchat.faceme.message.room.game.adventure

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import vchat.common.manager.ConfigManager
import vchat.common.widget.dialog.BaseDialog
import vchat.faceme.message.R

class AdventureGameRules(context: Context, texts: List<String>?) : BaseDialog(context) {
    init {
        setContentView(R.layout.adventure_game_rules_dialog)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // With null or empty texts no rows are added, but the dialog and its ok button still show.
        if (texts != null && texts.isNotEmpty()) {
            val inflater = LayoutInflater.from(context)
            texts.forEachIndexed { index, desc ->
                val itemView = inflater.inflate(R.layout.adventure_game_rules_dialog_item, findViewById<LinearLayout>(R.id.content), false)
                itemView.findViewById<TextView>(R.id.title).typeface = ConfigManager.getInstance().typeface
                itemView.findViewById<TextView>(R.id.des).text = desc
                // index is 0-based, so the first text is numbered 1.
                itemView.findViewById<TextView>(R.id.title).text = context.getString(R.string.adventure_game_rule_item, index + 1)
                findViewById<LinearLayout>(R.id.content)!!.addView(itemView)
            }
        }

        findViewById<TextView>(R.id.ok)!!.setOnClickListener {
            dismiss()
        }
    }
}
