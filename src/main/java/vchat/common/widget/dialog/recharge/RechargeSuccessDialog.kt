/*
 * Shows a centered confirmation dialog after a payment succeeds. Both of its buttons close it with
 * dismissAllowingStateLoss, and it uses no presenter logic.
 */
package vchat.common.widget.dialog.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import com.brinotia.deercommon.basemvp.BasePresenter
import vchat.common.R
import vchat.common.mvp.CenterFragmentDialog

class RechargeSuccessDialog : CenterFragmentDialog<BasePresenter<*>>(), View.OnClickListener {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_recharge_success, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.dialog_ok).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.dialog_close)
            .setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every view with this listener closes the dialog; only OK and close are attached to it.
     */
    override fun onClick(v: View?) {
        dismissAllowingStateLoss()
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // This is the entry point that the guide dialog calls after a successful payment.
            RechargeSuccessDialog().show(fragmentManager)
        }
    }
}
