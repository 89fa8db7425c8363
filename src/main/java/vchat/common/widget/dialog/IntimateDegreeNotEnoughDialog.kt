/*
 * Shows a fixed, layout-only dialog whose single button dismisses it. The companion's show2
 * creates a fresh instance and shows it on the given FragmentManager, so callers never hold a
 * reference and pass no data. A new instance is created on every call.
 */
package vchat.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager

import vchat.common.R
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

class IntimateDegreeNotEnoughDialog : CenterFragmentDialog<ForegroundPresenter<ForegroundView>>() {
    companion object {
        fun show2(fragmentManager: FragmentManager) {
            val dialog = IntimateDegreeNotEnoughDialog()
            dialog.show(fragmentManager)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.intimate_degree_not_enough_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss lets the button close the dialog even after the host's state
        // has been saved, where a plain dismiss would throw.
        requireView().findViewById<AppCompatTextView>(R.id.keep_chat_btn).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
