/*
 * Forwards a picker selection to a callback that receives only the first column's index.
 */
package vchat.account.login.editinfo

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class PickerOptionsSelectListener(
        private val callback: (Int) -> Unit
) : OnOptionsSelectListener {
    override fun onOptionsSelect(option1: Int, option2: Int, option3: Int, v: View?) {
        // option2 and option3 are dropped, so this only suits single-column pickers.
        callback.invoke(option1)
    }
}
