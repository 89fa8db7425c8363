/*
 * A centered fragment dialog that shows a fixed title, a warning message and a single button that
 * dismisses it. show stores the message and the button text in the arguments. onCreate reads them
 * back before onViewCreated fills the views.
 */
package vchat.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import vchat.common.R
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.EmptyContract

class WarningDialog : CenterFragmentDialog<EmptyContract.Presenter?>() {
    private var warningContent: String? = null
    private var btnContent: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            warningContent = it.getString("warning_content")
            btnContent = it.getString("btn_content")
            // A null or empty button text falls back to the default label. For example, show(fm,
            // "msg", "") shows the default text on the button.
            if (btnContent == null || btnContent!!.isEmpty()) {
                btnContent = "知道了"
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_warning, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.warning_title).setText("系统提醒")
        // With no content argument, the message view keeps whatever text the layout gives it.
        warningContent?.let { requireView().findViewById<TextView>(R.id.warning_content).setText(it) }
        btnContent?.let { requireView().findViewById<Button>(R.id.warning_btn).setText(it) }
        requireView().findViewById<Button>(R.id.warning_btn).setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, content: String,btnContent:String): WarningDialog {
            val dialog = WarningDialog()
            val bundle = Bundle()
            bundle.putString("warning_content", content)
            bundle.putString("btn_content", btnContent)
            dialog.arguments = bundle
            dialog.show(fragmentManager)
            return dialog
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
