/*
 * Sets the title of a custom options-picker layout and wires its confirm and cancel buttons. The
 * picker is reached through a Ref.ObjectRef, so it can be assigned after this listener is built.
 * Until then, both buttons do nothing.
 */
package vchat.account.login.editinfo

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.OptionsPickerView
import kotlin.jvm.internal.Ref
import vchat.account.R

class PickerCustomLayoutListener(
        private val titleRes: Int,
        private val pickerRef: Ref.ObjectRef<OptionsPickerView<*>?>
) : CustomListener {

    override fun customLayout(view: View) {
        val confirmView = view.findViewById<View>(R.id.common_single_picker_confirm_view)
        val cancelView = view.findViewById<View>(R.id.common_single_picker_cancel_view)
        view.findViewById<TextView>(R.id.common_single_picker_title_view).setText(titleRes)
        confirmView.setOnClickListener {
            // returnData runs before dismiss so that the current selection reaches the picker's
            // select listener before the picker closes.
            pickerRef.element?.returnData()
            pickerRef.element?.dismiss()
        }
        cancelView.setOnClickListener {
            pickerRef.element?.dismiss()
        }
    }
}
