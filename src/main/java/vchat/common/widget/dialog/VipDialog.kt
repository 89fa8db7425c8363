/*
 * A modal dialog with a title, a summary, one action button and a close icon. Both click handlers
 * are lambdas that take the dialog as receiver, so the caller decides whether to dismiss it;
 * neither click closes the dialog by itself. The secondary constructor turns string resource ids
 * into text through the context and then delegates to the primary one.
 */
package vchat.common.widget.dialog

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import vchat.common.R
import vchat.common.widget.ShadowLayout

class VipDialog(
    context: Context?, title: CharSequence,
    summary: CharSequence,
    btn: CharSequence,
    private val charge: VipDialog.() -> Unit,
    private val dismis: VipDialog.() -> Unit
) : BaseDialog(context) {

    init {
        setContentView(R.layout.vip_dialog)
        findViewById<TextView>(R.id.btn_ok_tv)!!.setText(btn)
        findViewById<TextView>(R.id.dialog_title)!!.setText(title)
        findViewById<TextView>(R.id.content)!!.setText(summary)
        findViewById<ShadowLayout>(R.id.btn_ok)!!.setOnClickListener {
            charge()
        }
        findViewById<AppCompatImageView>(R.id.iv_close)!!.setOnClickListener {
            dismis()
        }
        // Back presses and outside taps are both disabled, so the dialog closes only through what
        // the lambdas do.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    constructor(
        context: Context,
        title: Int,
        summary: Int,
        btn: Int,
        charge: VipDialog.() -> Unit,
        dismis: VipDialog.() -> Unit
    ) : this(
        context,
        context.getString(title),
        context.getString(summary),
        context.getString(btn),
        charge,
        dismis
    )
}
