/*
 * Shows a centered, non-cancelable dialog with the home audit state layout, sized to its content
 * over a half-dimmed screen; back presses and outside taps cannot close it, so the caller must
 * dismiss it.
 */
package vchat.account.login.profilefill

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import vchat.account.R

class HomeAuditStateDialog(context: Context?) : AppCompatDialog(context, R.style.common_center_dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_home_audit_state)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.attributes?.apply {
            gravity = Gravity.CENTER
            dimAmount = 0.5f
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }?.let {
            // The edited attributes are written back through the window setter, which applies them
            // to the window.
            window?.attributes = it
        }
    }
}
