/*
 * Non-cancelable dialog that offers to open notification settings and reports the user's choice
 * through an optional ConfirmListener. The close icon calls cancel and the button calls confirm,
 * and both then dismiss the dialog. The show override records a show event after showing, and the
 * button records a click event before confirming.
 */
package vchat.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager

import com.norvarel.framework.core.utils.ClickUtil

import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

class NotifySettingDialog : CenterFragmentDialog<ForegroundPresenter<ForegroundView>>() {
    /**
     * Without a listener, both click handlers still dismiss the dialog but report nothing.
     */
    private var listener: ConfirmListener? = null
    interface ConfirmListener {
        fun confirm()
        fun cancel()
    }

    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_notify_push_setting, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turning off cancelability stops back presses and outside touches from closing the
        // dialog. Within this code, the two click handlers are then the only ways it closes, so
        // the listener hears either cancel or confirm.
        isCancelable = false

        requireView().findViewById<AppCompatImageView>(R.id.id_dialog_close).setOnClickListener {
            listener?.cancel()
            dismissAllowingStateLoss()
        }
        requireView().findViewById<AppCompatButton>(R.id.tv_open_setting).setOnClickListener {
            // When ClickUtil reports a fast repeated click, the handler returns before tracking,
            // confirming or dismissing, so one burst of taps counts once.
            if (ClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Analytics.instance.trackClick("504")
            listener?.confirm()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Tracking happens only after super.show, and only for shows that go through this override.
     */
    override fun show(fragmentManager: FragmentManager?) {
        super.show(fragmentManager)
        Analytics.instance.trackShow("503")

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
