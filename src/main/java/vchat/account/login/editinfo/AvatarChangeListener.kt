/*
 * Turns a no-argument callback into a click listener that ignores the clicked view.
 */
package vchat.account.login.editinfo

import android.view.View

class AvatarChangeListener(
        private val callback: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.invoke()
    }
}
