/*
 * Shows a notice dialog with a title, content, an OK button and an optional customer-service link.
 * The listener hears confirm only from OK. Every other dismissal, including the customer-service
 * button, reports onCancelled through the overridden dismiss.
 */
package vchat.common.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import vchat.common.R
import vchat.common.web.WebUtil

class ForbidDialog(context: Context, title: String, content: String, customerServiceUrl: String) : BaseDialog(context) {
    /**
     * Set before dismiss in the OK handler, so the dismiss override can tell a confirmation apart
     * from a cancellation.
     */
    private var confirmed = false
    private var listener: Listener? = null

    init {
        setContentView(R.layout.forbid_dialog)
        findViewById<TextView>(R.id.tv_title)!!.text = title
        findViewById<TextView>(R.id.tv_content)!!.text = content
        findViewById<AppCompatTextView>(R.id.tv_ok)!!.setOnClickListener {
            confirmed = true
            listener?.confirm()
            dismiss()
        }
        // The customer-service button is hidden when the URL is null or empty, so its handler only
        // runs with a URL.
        findViewById<TextView>(R.id.tv_custom_service)!!.visibility = if (TextUtils.isEmpty(customerServiceUrl)) View.GONE else View.VISIBLE
        findViewById<AppCompatTextView>(R.id.tv_custom_service)!!.setOnClickListener {
            // This path never sets confirmed, so the dismiss that follows reports onCancelled to
            // the listener.
            WebUtil.startWebActivity(context, "在线客服", customerServiceUrl, true, true)
            dismiss()
        }
    }

     /**
      * Returns this so the call can be chained after construction.
      */
     fun setOkMessage(okMessage: String): ForbidDialog {
        findViewById<TextView>(R.id.tv_ok)!!.text = okMessage
         return this
    }

    fun setListener(listener: Listener?): ForbidDialog {
        this.listener = listener
        return this
    }

    /**
     * Runs the base dismiss first, then sends onCancelled at most once per dismissal, and only
     * when a listener is set and OK was not pressed.
     */
    override fun dismiss() {
        super.dismiss()
        if (!confirmed && listener != null) {
            listener!!.onCancelled()
        }
    }

    interface Listener {
        fun confirm()

        fun onCancelled()
    }
}
