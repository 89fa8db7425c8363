/*
 * Asks the user to verify and closes itself once the button is pressed. The button opens the
 * verify-center page from ConfigManager's h5 config, then dismisses. A callback stored by reg runs
 * whenever the dialog is dismissed, so callers learn it has closed.
 */
package vchat.common.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import vchat.common.R
import vchat.common.manager.ConfigManager
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.EmptyContract
import vchat.common.web.WebUtil

class MasterVerifyDialog : CenterFragmentDialog<EmptyContract.Presenter>() {
    /**
     * This field holds at most one callback and stays null until reg is called.
     */
    private var closeCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_masterverify, container, false)
    }

    /**
     * The callback runs before super.onDismiss on every dismissal, whether through the button or
     * otherwise, so reg must be called before the dialog can close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        closeCallback?.invoke()
        super.onDismiss(dialog)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatTextView>(R.id.verify_btn).setOnClickListener {
            // When verify_center is null or empty, no page opens, but the dialog is still
            // dismissed below.
            ConfigManager.getInstance().getConfig().h5.verify_center?.run {
                if (isNotEmpty()) {
                    WebUtil.openWebPage(
                        activity,
                        "", this)
                }
            }
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each call replaces the previously stored callback rather than adding another one.
     */
    public fun reg(close: () -> Unit) {
        this.closeCallback = close
    }
}
