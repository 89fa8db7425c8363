/*
 * Shows a centered, non-cancelable dialog that pairs a failure message with one action button,
 * both labelled from the string resources given at construction. A tap on the button only forwards
 * to the optional IActionCallback, so the dialog stays open until the callback or its owner
 * dismisses it. Back presses and outside taps cannot close it, so the action button is the only
 * way out offered to the user.
 */
package vchat.account.login.profilefill

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import vchat.account.R

class HomeFailOrUnDoStateDialog(
    context: Context,
    @StringRes failTextRes: Int,
    @StringRes modifyTextRes: Int,
    callback: IActionCallback?
) : AppCompatDialog(context) {
    /**
     * Null is allowed, and then the button tap does nothing at all.
     */
    private var callback: IActionCallback? = callback
    @StringRes
    private var failTextRes = failTextRes
    private var modifyTextRes = modifyTextRes
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_home_audit_failed_state)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.attributes?.apply {
            gravity = Gravity.CENTER
            dimAmount = 0.5f
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }?.let {
            window?.attributes = it
        }

        // The listener does not dismiss the dialog; whoever implements the callback decides
        // whether it closes.
        findViewById<AppCompatButton>(R.id.acb_modify)!!.setOnClickListener {
            callback?.onActionClick()
        }

        // failTextRes and modifyTextRes are the string resource IDs given to the constructor; a 0
        // there makes setText throw.
        findViewById<AppCompatTextView>(R.id.actv_fail)!!.setText(failTextRes)
        findViewById<AppCompatButton>(R.id.acb_modify)!!.setText(modifyTextRes)
    }

    /**
     * Implemented by the dialog's owner to react to the action button, for example by dismissing
     * the dialog and opening a profile edit screen.
     */
    interface IActionCallback {
        fun onActionClick()
    }
}
