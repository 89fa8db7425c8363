/*
 * Shows a modal tip with a title, content and one OK button, and reports to an optional Listener
 * how it closed. A tap on OK sets confirm, calls confirm() and then dismisses; any other dismissal
 * calls onCancel() instead.
 */
package vchat.common.widget.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import vchat.common.R

class TipsNormalDialog(context: Context, title: String, content: String) : BaseDialog(context) {
    private var listener: Listener? = null
    /**
     * Set only by the OK click; dismiss() reads it to tell a confirm apart from a cancel.
     */
    private var confirm = false
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Safe to call only after construction, since init installs the layout that holds tv_ok; it
     * returns this for chaining.
     */
    fun setOkText(okMessage: String): TipsNormalDialog {
        val okView = findViewById<AppCompatTextView>(R.id.tv_ok)
        okView!!.text = okMessage
        return this
    }

    override fun dismiss() {
        super.dismiss()
        if (!confirm) {
            listener?.onCancel()
        }
    }

    interface Listener {
        fun onCancel()
        fun confirm()
    }

    init {
        setContentView(R.layout.dialog_tips_normal)
        var titleView = findViewById<AppCompatTextView>(R.id.tv_title)
        titleView!!.text = title

        var contentView = findViewById<AppCompatTextView>(R.id.tv_content)
        contentView!!.text = content

        findViewById<AppCompatTextView>(R.id.tv_ok)!!.setOnClickListener {
            // This must be set before dismiss(), or onCancel() would also fire after confirm().
            confirm = true
            listener?.confirm()
            dismiss()
        }
    }
}
