/*
 * Shows the heart draw game's rules in a dialog that cannot be cancelled. Each string in the
 * heart_draw_game_rules array becomes one row, inflated from a shared item layout and added to the
 * content container under a numbered heading. The OK button is the only way to close it, because
 * back presses and touches outside are disabled.
 */
package vchat.faceme.message.room.game.heart

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import vchat.common.manager.ConfigManager
import vchat.common.widget.dialog.BaseDialog
import vchat.faceme.message.R

class HeartDrawRuleDialog(context: Context) : BaseDialog(context) {
    init {
        setContentView(R.layout.heart_draw_rule_dialog)
        findViewById<TextView>(R.id.ok).setOnClickListener {
            dismiss()
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        (findViewById<TextView>(R.id.title)).typeface = ConfigManager.getInstance().typeface

        val inflate = LayoutInflater.from(context)
        // Rows follow the array's order, and an empty array leaves the container with no rows.
        context.resources.getStringArray(R.array.heart_draw_game_rules).let {
            for (i in it.indices) {
                //让父容器的配置，因为写在中间的话有些参数不会被加上了
                val inflateView = inflate.inflate(R.layout.adventure_game_rules_dialog_item,
                        findViewById(R.id.content), false)
                // The heading font is set on each inflated row as well, because the typeface set
                // on the dialog's own title does not reach views inflated later.
                inflateView.findViewById<TextView>(R.id.title).typeface = ConfigManager.getInstance().typeface
                inflateView.findViewById<TextView>(R.id.des).text = it[i]
                // Headings count from 1, so the rule at index 0 is shown as item 1.
                inflateView.findViewById<TextView>(R.id.title).text = context.getString(R.string.adventure_game_rule_item, (i + 1))
                findViewById<LinearLayout>(R.id.content).addView(inflateView)
            }
        }

        findViewById<TextView>(R.id.ok).setOnClickListener { dismiss() }
    }
}
